/*
 * Edits a RouteModel's points. On the first start, a CompositePresenter is made with dispatch as
 * its output; it is kept across restarts and refreshed on every start. Gaining focus on a field
 * opens the address search, for slot 0 or for the destination's index. A picked place is written
 * into route.waypoints, and the fields are then refreshed. Map picking goes through the
 * FlowInteractor, and every way out goes through exit. bindData must run before onStart and
 * handleEvent, because opener and interactor are set there.
 */
package presenter.route;

import app.checkout.AddressPresenter;
import app.data.Data;
import app.di.AppComponent;
import app.events.RouteViewEvent;
import app.framework.Factory;
import app.mvp.Event;
import app.orders.PresentedScreen;
import app.screens.DependencyProvider;
import app.state.ScreenAction;
import app.state.ScreenState;
import app.sync.RouteModel;
import app.ui.factory.DetailPresenter;
import app.ui.factory.FlowInteractor;

import events.UiEvent;

import java.util.Optional;

import model.GeoPoint;
import model.Message;

import waypointpage.WaypointPage;

import waypoints.Waypoint;

/**
 * The route screen (pickup and destination of a RouteModel): the route fields (CompositePresenter)
 * tell its view which slot is active; a field's focus opens the address search for its slot,
 * "on the map" the map for the active slot, "done" goes on with the points (result). The listener
 * hears the route's changes; routeResult tells the opener how it was left.
 */
public class RouteScreen extends PresentedScreen<RouteFieldsView> {
	public final RouteModel route;
	public final Listener listener;
	/**
	 * Stays NONE after DONE; any other command sets BACK.
	 */
	public PresentedScreen.ExitMode routeResult = PresentedScreen.ExitMode.NONE;
	/**
	 * Null until the first onStart; handleEvent and place expect it to be set.
	 */
	public CompositePresenter fields;
	public DetailPresenter opener;
	public FlowInteractor interactor;

	public RouteScreen(Factory<ScreenState, ScreenAction> factory, RouteModel route, Listener listener) {
		super(factory);
		this.route = route;
		this.listener = listener;
	}

	@Override
	public void bindData(Data data) {
		AppComponent component = (AppComponent) data;
		presenter = new RouteFieldsView(component.host.viewModelOwner());
		opener = component.detailPresenterProvider.get();
		interactor = component.interactorProvider.get();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Created only once, so a stop and restart keeps the same presenter; only onDestroy stops
		// it.
		if (fields == null) {
			// Commands go straight to this screen's dispatch, and the runnable does nothing.
			fields = new CompositePresenter(this::dispatch, route, () -> {
			});
			fields.start();
		}
		fields.updateState();
	}

	@Override
	public void onDestroy() {
		// Covers a screen that is destroyed before it ever started.
		if (fields != null) {
			fields.stop();
		}
		super.onDestroy();
	}

	@Override
	public void handleEvent(Event event) {
		if (event instanceof RouteViewEvent) {
			RouteViewEvent.Type type = (RouteViewEvent.Type) ((RouteViewEvent) event).type;
			// Only gaining focus opens the search; losing focus (payload false) is ignored.
			if (Boolean.TRUE.equals(((RouteViewEvent) event).payload)) {
				// Pickup always uses slot 0. Any focus type other than pickup counts as the
				// destination.
				search(type == RouteViewEvent.Type.PICKUP_FOCUS_CHANGED ? 0 : fields.destinationPresenter.getIndex());
			}
			return;
		}
		switch ((RouteFieldsView.Command) ((UiEvent<?>) event).type) {
			// Each successful emission refreshes the fields. A failure is only logged, and the
			// screen stays open.
			case PICK_ON_MAP:
				// The pickup's slot is 0, the destination's the last (or the first after the pickup).
				disposables.add(interactor.editWaypoint(this, route, new WaypointPage.Request(fields.isPickupActive() ? 3 : 2, fields.destinationPresenter.getIndex()))
						.subscribe(mode -> fields.updateState(), e -> logger.error(e, "Map selection failed")));
				break;
			case DONE:
				// The result is the live waypoint list itself, not a copy.
				result = route.waypoints;
				exit(PresentedScreen.ExitMode.NONE);
				break;
			default:
				// BACK and any other command leave with ExitMode.BACK, and no result is set here.
				exit(PresentedScreen.ExitMode.BACK);
				break;
		}
	}

	/** Opens the address search; the picked place fills the slot (added past the end). */
	public void search(int slot) {
		// The search screen's currentLocation is mapped to an Optional; an empty one changes
		// nothing.
		disposables.add(opener.requestCache.request(this, new DependencyProvider(opener, (model.ProfileData) null),
				screen -> Optional.ofNullable(((AddressPresenter) screen).currentLocation))
				.subscribe(place -> ((Optional<?>) place).ifPresent(picked -> place(slot, (Message) picked)), e -> logger.error((Throwable) e, "Address search failed")));
	}

	public void place(int slot, Message place) {
		// Only the address and the coordinates are taken from the place's profile.
		Waypoint point = new Waypoint(place.profile.address, new GeoPoint(place.profile.point.latitude, place.profile.point.longitude));
		// A slot inside the list is replaced, and any slot at or past the end appends. For
		// example, slot 5 on a two-point list becomes index 2.
		if (slot < route.waypoints.size()) {
			route.waypoints.set(slot, point);
		} else {
			route.waypoints.add(point);
		}
		fields.updateState();
	}

	/** Leaves the screen the given way. */
	public void exit(PresentedScreen.ExitMode mode) {
		// Set first, so that the mode is already in place when close runs.
		routeResult = mode;
		close();
	}

	/** What the route screen reports back to its opener. */
	public interface Listener {
	}
}
