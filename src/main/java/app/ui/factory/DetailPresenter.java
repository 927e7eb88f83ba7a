/*
 * Turns screen requests into reactive results for the wallet actor. Each method hands requestCache
 * the calling screen, an object that builds the screen to show, and a handler for that screen's
 * result. It then maps the outcome to the type the caller expects. The builders and handlers
 * receive this presenter and an int code, except in observeDetails, which uses lambdas. The store
 * and initial state are only passed on to the ActorPresenter superclass.
 */
package app.ui.factory;

import app.checkout.CardPaymentPresenter;
import app.checkout.OrderPresenter;
import app.checkout.ResultMapper;
import app.dispatch.MessageMapper;
import app.orders.PresentedScreen;
import app.sync.RouteModel;
import app.ui.presenter.ActorPresenter;
import app.ui.presenter.ActorRequestCache;
import app.ui.presenter.ObjectFactory;
import app.wallet.menu.ActionMapper;

import events.OrderEvent;

import java.util.List;

import model.DeviceId;

import route.RoutePlanner;

import snapshot.ProfileSnapshot;

import store.Store;

import wallet.WalletAction;
import wallet.WalletState;

public class DetailPresenter extends ActorPresenter <WalletAction, WalletState>
{
	public final io.reactivex.Maybe <ProfileSnapshot> loadProfile(final PresentedScreen <?> screen) {
		// ResultMapper.ITEM_TO_TRIP_ID is applied through flatMap, so the mapper can turn a result
		// into a snapshot or into an empty Maybe.
		return requestCache.request (screen, new RequestBuilder (this, 17), new StateUpdater (this, 20)).flatMap (ResultMapper.ITEM_TO_TRIP_ID);
	}

	public io.reactivex.Maybe <OrderEvent> submitPayment(final CardPaymentPresenter cardPaymentPresenter, final List <DeviceId> items, final String note) {
		// The item ids and note are handed to ObjectFactory together with this presenter, and the
		// result is mapped through ResultMapper.ORDER_TO_TRIP_ID.
		return requestCache.request (cardPaymentPresenter, new ObjectFactory (this, items, note), new StateUpdater (this, 14)).flatMap (ResultMapper.ORDER_TO_TRIP_ID);
	}

	public final io.reactivex.Maybe <PresentedScreen.ExitMode> showRoute(final PresentedScreen <?> screen, final RouteModel routeModel, final RoutePlanner.Options options) {
		// Unlike loadProfile, this uses map, so a value emitted by the handler always produces an
		// ExitMode and never an empty Maybe.
		return requestCache.request (screen, new ObjectFactory (this, routeModel, options), new StateReducer (this, 25)).map (ActionMapper.EXTRACT_VALUE);
	}

	public io.reactivex.Completable openOrder(final OrderPresenter orderPresenter) {
		// With flatMapCompletable, the returned Completable finishes when the mapped source
		// finishes, and it completes at once if the request yields no value.
		return requestCache.request (orderPresenter, new RequestBuilder (this, 1), new StateReducer (this, 4)).flatMapCompletable (MessageMapper.MAP_TO_COMPLETABLE);
	}

	public io.reactivex.Completable showScreen(final PresentedScreen <?> screen) {
		return requestCache.request (screen, new RequestBuilder (this, 15), new StateUpdater (this, 8)).flatMapCompletable (MessageMapper.MAP_TO_COMPLETABLE);
	}

	/** Opens the map picker on a slot of the route (a new stop gets an empty slot first); emits how it was left. */
	public io.reactivex.Maybe <PresentedScreen.ExitMode> observeDetails(final PresentedScreen <?> screen, final RouteModel routeModel, final app.route.AddressPicker.Mode mode) {
		// The mode picks the slot from the current waypoints, and an index at or past the end
		// stands for a new stop.
		int slot = mode.slot (routeModel.waypoints);
		// The insert runs when observeDetails is called, not when the result is subscribed. For
		// example, with 3 waypoints and slot 3, an empty fourth waypoint is added at index 3
		// before the picker opens, so the picker always gets a valid index.
		if (slot >= routeModel.waypoints.size ()) {
			routeModel.waypoints.insert (slot, routeModel.waypoints.createEmpty ());
		}
		// The picker is built for that slot on the shared routeModel, and its exitMode becomes the
		// emitted result.
		return requestCache.request (screen, () -> new app.checkout.MapSelectPresenter (screen.context, routeModel, slot), picker -> picker.exitMode);
	}

	/**
	 * No fields are set here; requestCache and context, which every method uses, come from the
	 * superclass.
	 */
	public DetailPresenter (final ActorRequestCache requestCache, final Store <WalletAction, WalletState> store, final WalletState initialState) {
		super (requestCache, store, initialState);
	}
	/** Opens the wallet screen (after its onboarding when that was not seen yet). */
	public io.reactivex.Completable showWallet(final PresentedScreen <?> screen) { return openWallet (screen); }
	/**
	 * ignoreElement drops any emitted value, so the caller sees only completion or an error.
	 */
	public io.reactivex.Completable openWallet(final PresentedScreen <?> screen) { return requestCache.request (screen, new WalletScreens (this, 1), new WalletResultHandler (this, 7)).ignoreElement (); }
}
