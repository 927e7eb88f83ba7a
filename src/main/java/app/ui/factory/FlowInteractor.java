/*
 * Extends DetailPresenter with editWaypoint, which picks a slot, adds an empty waypoint when the
 * slot lies past the end, and opens the map picker there through the request cache.
 */
package app.ui.factory;

import app.orders.PresentedScreen;
import app.sync.RouteModel;
import app.ui.presenter.ActorRequestCache;

import store.Store;

import wallet.WalletAction;
import wallet.WalletState;

import waypointpage.WaypointPage;

/**
 * The order flow's "open a child" helper: the DetailPresenter calls plus editing one waypoint.
 */
public class FlowInteractor extends DetailPresenter {
	public FlowInteractor(ActorRequestCache requestCache, Store<WalletAction, WalletState> store, WalletState initialState) {
		super(requestCache, store, initialState);
	}

	/**
	 * Opens the map picker on the waypoint the request names (mode 3 the pickup, 2 a new stop
	 * after the request's count points, else the destination); emits how it was left. A slot added for
	 * the picker is removed when it closes with no location.
	 */
	public io.reactivex.Maybe<PresentedScreen.ExitMode> editWaypoint(final PresentedScreen<?> screen, final RouteModel routeModel,
			final WaypointPage.Request request) {
		int size = routeModel.waypoints.size();
		int slot;
		switch (request.mode) {
			case 3:
				slot = 0;
				break;
			case 2:
				// The count is capped at the list size, and a negative count means the end: with
				// three waypoints, count 5 gives slot 3 (inserted), while count 1 gives slot 1, an
				// existing waypoint, so nothing is inserted.
				slot = request.count >= 0 ? Math.min(request.count, size) : size;
				break;
			default:
				// The last waypoint, but never below 1: with one waypoint, slot 1 is past the end,
				// so an empty one is added after it.
				slot = Math.max(1, size - 1);
				break;
		}
		if (slot >= size) {
			routeModel.waypoints.insert(slot, routeModel.waypoints.createEmpty());
		}
		final int index = slot;
		// This is computed from the size taken before the insert, because the list has grown once
		// the slot is added.
		final boolean added = slot >= size;
		return requestCache.request(screen, () -> new app.checkout.MapSelectPresenter(screen.context, routeModel, index), picker -> {
			if (added && !picker.hasSelection) routeModel.waypoints.remove(index);
			return picker.exitMode;
		});
	}
}
