/*
 * Builds the app's object graph in one constructor, and the order of steps matters: view owner,
 * navigator, component (linked back into the navigator), state, order plugins, Factory, request
 * cache, and the interactor for detail screens. After that come the view registrations and the
 * screen host. Orders added to or removed from the state feed the plugin session. Two api stores
 * reset the profile and close screens back to the root. attach moves the open views into a new
 * container, and open and back delegate to the navigator.
 */
package app.framework;

import actor.Navigator;

import android.content.Context;
import android.view.ViewGroup;

import app.di.AppComponent;
import app.mvp.ViewHost;
import app.screens.OrderViewModel;
import app.state.AppState;
import app.state.ScreenAction;
import app.state.ScreenState;

import app.ui.presenter.ActorRequestCache;

import ui.ViewModelOwner;

/**
 * The app's root objects, made once by the Application: the view owner, the navigator, the
 * component (host.viewModelOwner()), the app state and the Factory every screen receives. The
 * Activity hands it its container (attach) and opens the root screen (open); back presses go to
 * back().
 */
public class AppRoot {
	public final ViewModelOwner owner;
	public final Navigator navigator;
	public final AppComponent component;
	public final AppState state;
	public final Factory<ScreenState, ScreenAction> factory;
	public final ActorRequestCache requestCache;
	/** The order plugins: the ride tracker, the finished-order notification and the record of finished orders. */
	public final host.PluginHost<wallet.AppSession, wallet.SessionEvent> orderPlugins;

	public AppRoot(Context context) {
		owner = new ViewModelOwner(context);
		navigator = new Navigator(owner);
		component = new AppComponent(new ViewHost(owner), navigator);
		// The navigator and the component refer to each other, so the back link is set as soon as
		// both exist.
		navigator.component = component;
		state = new AppState(component);
		wallet.AppSession session = new wallet.AppSession();
		// Orders added to or removed from the state are forwarded into the session's streams,
		// which the PluginHost holds together with the order plugins.
		state.orderAdded.subscribe(session.orderUpdates::onNext);
		state.orderRemoved.subscribe(session.orderRemovals::onNext);
		orderPlugins = new host.PluginHost<>(new app.support.AndroidSettingsStore(context), session, java.util.Arrays.<plugins.Plugin<wallet.AppSession, wallet.SessionEvent>>asList(
				new ordertrack.OrderTracker(), new ordertrack.OrderNotifier(context), new ordertrack.FinishedOrderCleaner()));
		// The config holds the app name and a store link built from the package name;
		// SettingsScreen later receives its appLink.
		state.config = new catalog.OrderConfig(context.getString(com.multibrains.taxi.passenger.traevaldivia.R.string.app_name), "https://play.google.com/store/apps/details?id=" + context.getPackageName());
		// Trips are read lazily from the state through a method reference cast to TripStore.
		component.tripStoreProvider = () -> (app.trips.data.TripStore) state.trips::observe;
		Settings settings = new Settings(context.getSharedPreferences("settings", Context.MODE_PRIVATE));
		// The Settings come from the "settings" shared preferences; the same instance backs the
		// Factory and the geo-address lookup below.
		factory = new Factory<>(state, component, navigator, settings);
		// The cache and the factory refer to each other through fields set after construction. The
		// component gets the same cache, so every user shares one instance.
		requestCache = new ActorRequestCache(navigator);
		component.requestCache = requestCache;
		requestCache.factory = factory;
		// Every detail request the component resolves goes to this one interactor. builders maps a
		// request kind to a supplier.
		app.ui.factory.FlowInteractor interactor = new app.ui.factory.FlowInteractor(requestCache, null, component.walletState);
		component.detailPresenterProvider = () -> interactor;
		// Each builder is a supplier, so every request builds a new presenter instead of reusing
		// one.
		interactor.builders.put(3, () -> new app.account.VerificationPresenter(factory));
		interactor.builders.put(10, () -> new app.checkout.TripListPresenter(factory));
		interactor.builders.put(7, () -> new app.checkout.CouponsAndReferralsPresenter(factory));
		// The top-up offer with no wallet of the passenger's (ScreenFactory kind 18): the wallet screen.
		interactor.builders.put(18, () -> new app.checkout.WalletPresenter(factory, true));
		interactor.builders.put(app.ui.factory.DetailRequest.TOP_UP_DETAILS, () -> new app.screens.TopUpDetailsPresenter(factory));
		// The address screen's "choose on map" (ScreenFactory kind 0): a place picked on the map.
		interactor.builders.put(0, () -> new app.checkout.CheckoutPresenter(factory));
		interactor.builders.put(6, () -> new app.screens.SettingsScreen(factory, state.config.appLink));
		// A deleted account leaves no saved profile or referral code on the device.
		// The side menu then shows an unregistered passenger, with no wallets or cards.
		component.api.stores.add(() -> io.reactivex.Completable.fromAction(() -> new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
			state.profile = new app.requests.UserProfile();
			state.referralCode = state.ownReferralCode = null;
			state.profileChanges.onNext(state.profile);
			component.walletsStream.wallets.onNext(new java.util.ArrayList<>());
			component.paymentMethodsProvider.methods.onNext(new java.util.ArrayList<>());
		})));
		// The app then goes back to its home screen.
		component.api.stores.add(() -> io.reactivex.Completable.fromAction(() -> new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
			// Closes the top screen until only the root is left. Because the count starts at the
			// stack size, the loop ends even if a close leaves the stack unchanged. Example: a
			// stack of 4 closes 3 screens and keeps the home screen.
			for (int left = navigator.stack.size(); left > 0 && navigator.stack.size() > 1; left--) {
				navigator.current().close();
			}
		})));
		// Screens built from this factory reach the same cache as the component.
		factory.requestCache = requestCache;
		// The home view is wrapped by DriverRadar and given a supplier, so the data service is
		// fetched from the component when asked for, not now.
		owner.register(app.passenger.PassengerView.class, ctx -> {
			app.passenger.PassengerAndroidView home = new app.passenger.PassengerAndroidView(ctx);
			return radar.DriverRadar.show(home, home.mapView, () -> component.dataServiceProvider.get());
		});
		// A stored key_geo_service_url takes the place of the built-in geo address.
		String geo = settings.get("key_geo_service_url");
		// init builds the geocoder and the router, so it has to run before screens read them.
		component.screenHost.init(context, geo != null ? geo : "http://127.0.0.1:8091");
		app.payment.PaymentViews.register(owner);
		binding.BoundViews.register(owner);
		// The system monitor is registered last, after the navigator is fully wired.
		new app.system.SystemMonitor(navigator).register(context);
	}

	/** The views of the screens go into container (the Activity's content). */
	public void attach(ViewGroup container) {
		// The old container is kept so that its views can move across.
		ViewGroup old = owner.container;
		owner.container = container;
		// A recreated Activity (rotation): the open screens' views move into its container.
		while (old != null && old != container && old.getChildCount() > 0) {
			android.view.View view = old.getChildAt(0);
			old.removeViewAt(0);
			container.addView(view);
		}
	}

	/** Opens a root screen into the container. */
	public void open(OrderViewModel<?, ?, ?> screen) {
		// The root screen opens through the navigator like any other screen.
		navigator.open(screen);
	}

	/** True when a screen handled the back press. */
	public boolean back() {
		return navigator.back();
	}
}
