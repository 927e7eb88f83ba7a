/*
 * Single object graph handed to every bind hook: the constructor stores the host and navigator and
 * builds the screen host, and each service is reached one of three ways, as a final field made
 * with the component, as a field created on its first accessor call and then cached, or from a
 * method that builds a new object on every call. The many fields holding this (core, services,
 * wallet, parent ...) let screens read the same instances under different names. Providers start
 * as lambdas returning null until assigned, and startStores must be called with the backend
 * service to fill the local mirrors and replace the subscription tracker.
 */
package app.di;

import app.data.Data;
import actor.Navigator;
import app.mvp.ViewHost;
import wallet.WalletState;

/**
 * The app's component: the one object all bind hooks receive (cast from Data). The Application
 * creates it; screens add the accessors they read.
 */
public class AppComponent extends Data {
	/**
	 * The navigator given to the constructor; screenHost is built from it.
	 */
	public final Navigator navigator;
	/** The screens' host (OrderViewModel.host). */
	public final app.host.ScreenHost screenHost;
	/** The checkout's stores (checkout.CheckoutController): payments, the minute clock, the orders. */
	public javax.inject.Provider<app.trips.data.PaymentStore> paymentStoreProvider = () -> null;
	/**
	 * Each get builds a new LocalTimeSource for the default time zone as it stands at that call.
	 */
	public javax.inject.Provider<app.time.TimeSource> timerSourceProvider = () -> new app.time.LocalTimeSource(java.util.TimeZone.getDefault());

	public store.ValueStore ordersStore() {
		// A new ValueStore over this component on every call.
		return new store.ValueStore(this);
	}

	/** The core services under the names the screens read (core.handler(), services.emergencyCaller() ...): this component. */
	public final AppComponent core = this;
	/** The component under the name the map selection screen reads (viewModule.viewContext()). */
	public final AppComponent viewModule = this;
	/** The component under the names the order options screen reads. */
	public final AppComponent uiComponent = this;
	/**
	 * Another alias holding this component, so payment screens reach the same instances.
	 */
	public final AppComponent paymentComponent = this;
	/** The passenger's offers and offer groups. */
	public final app.rx.mapping.OfferRepository offerRepository = new app.rx.mapping.OfferRepository();
	/**
	 * Created with the component, so each accessor below returns one shared instance for the
	 * component's lifetime.
	 */
	public final app.rx.mapping.OfferGroupRepository offerGroupRepository = new app.rx.mapping.OfferGroupRepository();

	public app.rx.mapping.OfferRepository offerRepository() {
		return offerRepository;
	}

	public app.rx.mapping.OfferGroupRepository offerGroupRepository() {
		return offerGroupRepository;
	}

	/** Whether the device is online. */
	public final services.ConnectivityMonitor connectivityMonitor = new services.ConnectivityMonitor();

	public services.ConnectivityMonitor connectivityMonitor() {
		return connectivityMonitor;
	}

	public payments.PaymentMethodChooser paymentMethodChooser() {
		// A new chooser per call; nothing here keeps it.
		return new payments.PaymentMethodChooser();
	}

	/** The values shown beside the service classes (set by the data layer). */
	public javax.inject.Provider<app.data.source.CountSource> countSourceProvider = () -> new app.sync2.BatchRepository(new app.repository.DetailSource(this.dataServiceProvider.get()), this.entitlementCache);
	/**
	 * The count source lambda above reads this field and dataServiceProvider only when called, so
	 * their later declaration does no harm; each get builds a new BatchRepository.
	 */
	public final app.sync2.EntitlementCache entitlementCache = new app.sync2.EntitlementCache();
	public final AppComponent services = this;

	/** The main-thread task handler. */
	public app.os.TaskHandler handler() {
		// Wraps the screen host's handler in a new TaskHandler on every call; mainHandler returns
		// the same kind of object.
		return new app.os.TaskHandler(screenHost.handler());
	}

	public app.os.TaskHandler mainHandler() {
		return handler();
	}

	/** Calls through Android's dialer (SOS). */
	public app.emergency.EmergencyCaller emergencyCaller() {
		android.content.Context context = host.viewModelOwner().context;
		// Feedback is initialised with the view owner's context on every call, before the caller
		// is built on that same context.
		app.feedback.Feedback.init(context);
		return new app.emergency.EmergencyCaller(context);
	}

	/** The app's one "open a child and await its result" (AppRoot.requestCache). */
	public app.ui.presenter.ActorRequestCache requestCache;

	public AppComponent(ViewHost host, Navigator navigator) {
		// super(host) runs first, then all field initialisers, then this body; screenHost is
		// therefore still null while initialisers run, and only code called later may read it.
		super(host);
		this.navigator = navigator;
		this.screenHost = new app.host.ScreenHost(navigator);
	}

	/** The backend service the account screens send through (set when the connection is made). */
	public javax.inject.Provider<store.DataService> dataServiceProvider = () -> null;
	/** The payment screen's stores under the names it reads (offersModule.offerLookup(), sessionStore() ...). */
	public final AppComponent offersModule = this;
	/**
	 * Shared by offerQuery's subscription, PaymentData.cardRepository and the account card
	 * repository below.
	 */
	public final app.rx.mapping.OfferLookup offerLookup = new app.rx.mapping.OfferLookup();
	public final WalletState walletState = new WalletState();

	public app.rx.mapping.OfferLookup offerLookup() {
		return offerLookup;
	}

	/** The card stores under the name the card list reads (wallet.offerLookup()). */
	public final AppComponent wallet = this;

	public WalletState walletState() {
		return walletState;
	}

	/** The payment settings (the chosen payment method tags) in the app's preferences. */
	public settings.SessionStore sessionStore() {
		android.content.Context context = host.viewModelOwner().context;
		// A new SessionStore chain per call, over the private "settings" preferences file that
		// paymentSource, keyValueStore and storage also open.
		return new settings.SessionStore(new settings.PaymentSettings(new prefs.PreferenceStore(context.getSharedPreferences("settings", android.content.Context.MODE_PRIVATE))));
	}

	/** The app's log-out (clears the local stores). */
	public final app.navigation.Api api = new app.navigation.Api();
	/**
	 * Every get yields the same api instance.
	 */
	public final javax.inject.Provider<app.navigation.Api> apiProvider = () -> api;
	/** The module the bind hooks check for (this component). */
	public final Object module = this;

	/** The taxi backend's requests (the app's store.DataService once connected). */
	public transport.RequestSender requestSender;
	public app.payment.CardScanner cardScanner;
	/** Takes or picks a photo and crops it (app.photo.ImageSelector, built by the launcher). */
	public app.photo.ImageSelector imageSelector;

	public actor.PaymentActor<Object> paymentActor() {
		// The actor takes requestSender as it is at this call, which stays null until something
		// assigns it.
		return new actor.PaymentActor<>(requestSender);
	}

	/** What screens.AddCardPresenter reaches: the card service on the backend (the web API endpoint is not built). */
	public core.AppContext appContext() {
		// The CardService is built from requestSender only when its supplier is invoked; the
		// second supplier always yields null, and a new AppContext and Clock are made on every
		// call.
		return new core.AppContext(new core.AppContext.Services(() -> new core.CardService(requestSender), () -> null), new util.Clock());
	}

	/** The card scanner (card.io). */
	public app.payment.CardScanner cardScanner() {
		// Built on first call and cached; later calls return the same scanner.
		if (cardScanner == null) cardScanner = new app.payment.CardScanner();
		return cardScanner;
	}

	/** The app's runtime permissions (app.support.PermissionManager). */
	public platform.PermissionChecker permissionChecker() {
		// Goes through the application object found from the view owner's context and fetches the
		// checker from its module's supplier on every call.
		return app.PassengerApplication.from(host.viewModelOwner().context).module.permissionManagerSupplier.get();
	}

	public app.wallet.PaymentSource paymentSource;

	/** The default tip amount (kept in the app's settings). */
	public app.wallet.PaymentSource paymentSource() {
		// Built once, on the first call, over a Settings wrapper of the "settings" preferences;
		// tipSettings and paymentMethods both reuse it.
		if (paymentSource == null) {
			android.content.Context context = host.viewModelOwner().context;
			app.framework.Settings settings = new app.framework.Settings(context.getSharedPreferences("settings", android.content.Context.MODE_PRIVATE));
			paymentSource = new app.wallet.PaymentSource(new app.sync2.ReadingUpdater(settings));
		}
		return paymentSource;
	}


	// The home screen's services (app.checkout.OrderPresenter.bindData).
	public final AppComponent payments = this;
	public app.rx.mapping.OfferQuery offerQuery;
	public app.location.DropoffSource dropoffSource;
	public app.location.PickupSource pickupSource;
	/**
	 * mapSettings is created with the component, while dropoffSource and pickupSource are created
	 * on first use by their accessors.
	 */
	public final app.map.MapSettings mapSettings = new app.map.MapSettings();
	/** The backend's order lookups (app.remote.OrderService; set when the connection is made). */
	public javax.inject.Provider<Object> orderServiceProvider = () -> null;
	/** The kept trips. */
	public javax.inject.Provider<Object> tripStoreProvider = () -> null;

	/** The navigator that dials (the payment screen's SOS). */
	public app.navigation.Navigator navigator() {
		// A new Navigator over the view owner per call, separate from the actor Navigator passed
		// to the constructor.
		return new app.navigation.Navigator(host.viewModelOwner());
	}

	/** The stores under the name the payment screen reads (data.cardRepository()). */
	public final PaymentData data = new PaymentData();

	/**
	 * Inner class, so its method reaches this component's offerLookup; each cardRepository call
	 * builds a new CardRepository.
	 */
	public class PaymentData {
		public app.payment.CardRepository cardRepository() {
			return new app.payment.CardRepository(offerLookup);
		}
	}

	/** Play's in-app update manager for a context (the update screen's flow). */
	public java.util.function.Function<android.content.Context, com.google.android.play.core.appupdate.AppUpdateManager> appUpdateManagers = com.google.android.play.core.appupdate.AppUpdateManagerFactory::create;

	/** The component under the names the trip screens read (coreComponent.viewContext(), reviewComponent.offerQuery()). */
	public final AppComponent coreComponent = this;
	public final AppComponent reviewComponent = this;
	/**
	 * Cached after first creation by storeReviewLauncher, which uses its own private
	 * "store_review" preferences file and a new Clock.
	 */
	public app.rx.mapping.StoreReviewLauncher storeReviewLauncher;

	/** When the Play review may be offered (the app's preferences). */
	public app.rx.mapping.StoreReviewLauncher storeReviewLauncher() {
		if (storeReviewLauncher == null) {
			android.content.Context context = host.viewModelOwner().context;
			storeReviewLauncher = new app.rx.mapping.StoreReviewLauncher(context.getSharedPreferences("store_review", android.content.Context.MODE_PRIVATE), new app.util.Clock());
		}
		return storeReviewLauncher;
	}

	/** What the screens hand their view presenters (core.viewContext()). */
	public ui.ViewModelOwner viewContext() {
		// viewContext, viewRegistry and viewFactory all return the same host.viewModelOwner()
		// under different names.
		return host.viewModelOwner();
	}

	public ui.ViewModelOwner viewRegistry() {
		return host.viewModelOwner();
	}

	/** The component and its view owner under the names the saved-place screen reads (parent.viewFactory()). */
	public final AppComponent parent = this;

	public ui.ViewModelOwner viewFactory() {
		return host.viewModelOwner();
	}

	public app.rx.mapping.OfferQuery offerQuery() {
		if (offerQuery == null) {
			// The query and its subscription are created once, on the first call; later calls,
			// paymentFormatter included, return the same query. startWith fires the mapping at
			// once, so methods holds the current cards before any result event, e.g. two saved
			// cards publish a list of two PaymentMethods.
			offerQuery = new app.rx.mapping.OfferQuery();
			// The saved cards are payment methods of the customer (the card selection lists them), again on each change.
			offerLookup.repository.observeResults().startWith(events.PaymentResultEvent.INSTANCE).subscribe(signal -> offerQuery.repository.methods.onNext(new java.util.ArrayList<>(collections.ListMapping.map(offerLookup.cards, card -> new app.data.PaymentMethod(card.id, card.displayText(), card.tag)))));
		}
		return offerQuery;
	}

	public app.rx.mapping.OfferMatcher offerMatcher() {
		// A new matcher per call, always over the one cached offerQuery.
		return new app.rx.mapping.OfferMatcher(offerQuery());
	}

	/** The one-time hints of the list screens (their keys in the settings preferences). */
	public app.hints.TutorialManager tutorialManager() {
		// A new TutorialManager per call, each over a new KeyValueStore of the same preferences
		// file.
		return new app.hints.TutorialManager(keyValueStore());
	}

	public app.storage.KeyValueStore keyValueStore() {
		// Each call opens a new KeyValueStore over the "settings" file; profileStore returns one
		// too, so they read and write the same keys.
		return new app.storage.KeyValueStore(host.viewModelOwner().context.getSharedPreferences("settings", android.content.Context.MODE_PRIVATE));
	}

	public app.system.SystemInfo systemInfo() {
		return new app.system.SystemInfo(host.viewModelOwner().context);
	}

	public app.location.DropoffSource dropoffSource() {
		// Created on the first call and kept; pickupSource below follows the same pattern.
		if (dropoffSource == null) dropoffSource = new app.location.DropoffSource();
		return dropoffSource;
	}

	public app.location.PickupSource pickupSource() {
		if (pickupSource == null) pickupSource = new app.location.PickupSource();
		return pickupSource;
	}

	public app.storage.KeyValueStore profileStore() {
		return keyValueStore();
	}

	public app.map.MapSettings mapSettings() {
		return mapSettings;
	}

	public app.search.SearchStore searchStore;

	public app.search.SearchStore searchStore() {
		// Creating the search store also creates placeRepository if it doesn't exist yet.
		if (searchStore == null) searchStore = new app.search.SearchStore(placeRepository());
		return searchStore;
	}

	public app.search.PlaceRepository placeRepository;

	/** The passenger's saved places on the backend. */
	public app.search.PlaceRepository placeRepository() {
		if (placeRepository == null) {
			// The sender is chosen once, on the first call: requestSender if set, else the current
			// dataServiceProvider value, and the repository keeps that choice even after either
			// changes.
			placeRepository = new app.search.PlaceRepository(requestSender != null ? requestSender : dataServiceProvider.get());
		}
		return placeRepository;
	}

	/** The tracker of the profile screen's requests (ProfileEditPresenter.codeManager). */
	/** The passenger's coupons (pushed by the backend); the coupon screens read them through subscriptionTracker. */
	public final app.wallet.CouponStore couponStore = new app.wallet.CouponStore(() -> dataServiceProvider.get());
	/**
	 * Starts over couponStore, whose lambda asks dataServiceProvider at call time; startStores
	 * later replaces this field with a tracker over profileRecords.
	 */
	public app.sync2.SubscriptionTracker subscriptionTracker = new app.sync2.SubscriptionTracker(couponStore);

	public app.sync2.SubscriptionTracker subscriptionTracker() {
		// Returns the field's current value, so a caller that kept the tracker from before
		// startStores still holds the old one.
		return subscriptionTracker;
	}

	// The wallet screens' stores (app.checkout.WalletPresenter, CardsPresenter ...).
	public final AppComponent dataModule = this;
	public final AppComponent offers = this;
	public final app.payments.PaymentMethodsProvider paymentMethodsProvider = new app.payments.PaymentMethodsProvider();
	public final app.payments.WalletsStream walletsStream = new app.payments.WalletsStream();
	/**
	 * Created with the component; the accessors below return one instance each.
	 */
	public final app.payments.BalanceSources balanceSources = new app.payments.BalanceSources();

	public app.payments.PaymentMethodsProvider paymentMethodsProvider() {
		return paymentMethodsProvider;
	}

	public app.payments.WalletsStream walletsStream() {
		return walletsStream;
	}

	public app.payments.BalanceSources balanceSources() {
		return balanceSources;
	}

	public app.tips.TipSettings tipSettings() {
		// A new TipSettings per call over the one cached paymentSource.
		return new app.tips.TipSettings(paymentSource());
	}

	public final app.wallet.AddCardFlow addCardFlow = new app.wallet.AddCardFlow();

	public app.wallet.AddCardFlow addCardFlow() {
		return addCardFlow;
	}

	public app.wallet.CardRouter cardRouter() {
		// New per call, over a new KeyValueStore of the "settings" file.
		return new app.wallet.CardRouter(keyValueStore());
	}

	public app.billing.PaymentMethods paymentMethods() {
		// A new PaymentMethods per call over the cached paymentSource.
		return new app.billing.PaymentMethods(paymentSource());
	}

	/** The wallet API of the voucher screen (set when the backend connection is made). */
	public coupons.CouponService couponService;

	public coupons.CouponService couponService() {
		// Null until assigned.
		return couponService;
	}

	// The coupon, referral and transactions screens (app.checkout.CouponPresenter, CouponsPresenter(2), TransactionsPresenter).
	public app.mvp.ViewHost viewHost() {
		return host;
	}

	/**
	 * One shared repository; its lambda reads dataServiceProvider whenever the repository calls
	 * it, so a later provider replacement reaches it.
	 */
	public final app.referral.ReferralRepository referralRepository = new app.referral.ReferralRepository(() -> dataServiceProvider.get());

	public app.referral.ReferralService referralService() {
		// referralService and referralSource are new on each call but share referralRepository.
		return new app.referral.ReferralService(referralRepository);
	}

	public app.wallet.ReferralSource referralSource() {
		return new app.wallet.ReferralSource(referralRepository);
	}

	/** The coupons as the coupon screens read them (a tracker over the coupon store). */
	public app.sync2.SubscriptionTracker couponStore() {
		// couponStore and couponRepository both return the current subscriptionTracker, not the
		// CouponStore field of the same name.
		return subscriptionTracker;
	}

	public app.sync2.SubscriptionTracker couponRepository() {
		return subscriptionTracker;
	}

	/** The wallets' transactions: the pages asked for so far, by kind and month (startStores' ProviderFactory kind 9). */
	public javax.inject.Provider<app.data.source.TotalsSource> transactionsSourceProvider = () -> this.transactionHistory;

	// The order details and the cancel screen (app.checkout.OrderDetailsPresenter, CancelOrderPresenter).
	/** Android's clipboard. */
	public app.clipboard.Clipboard clipboard() {
		app.clipboard.Clipboard clipboard = app.clipboard.Clipboard.INSTANCE;
		// Clipboard.INSTANCE is shared, so each call overwrites its context with the current view
		// owner's context.
		clipboard.context = host.viewModelOwner().context;
		return clipboard;
	}

	/** The payment method names of the details' payment status. */
	public app.rx.mapping.OfferQuery paymentFormatter() {
		return offerQuery();
	}

	/** The backend's trip requests (the cancel screen); its sender is the app's connection. */
	public app.gateway.TripGateway gateway;
	/**
	 * The gateway is built on the first get and cached; its sender reads requestSender on every
	 * send, so a gateway made before connecting works once requestSender is assigned.
	 */
	public final javax.inject.Provider<app.gateway.TripGateway> gatewayProvider = () -> {
		if (gateway == null) gateway = new app.gateway.TripGateway(new app.api.TripApi(new transport.RequestSender() {
			@Override
			public <T> io.reactivex.Single<T> send(messages.Message request) {
				// Without a sender the send returns a failing Single with
				// IllegalStateException("Not connected") instead of throwing.
				return requestSender != null ? requestSender.send(request) : io.reactivex.Single.error(new IllegalStateException("Not connected"));
			}
		}));
		return gateway;
	};
	public app.trip.TripService tripService;

	/** The trips' service; AppState.updateOrder tells it each order's new snapshot. */
	public app.trip.TripService tripService() {
		// Created on the first call from the gateway provider, so it shares the one cached
		// gateway.
		if (tripService == null) tripService = new app.trip.TripService(gatewayProvider.get());
		return tripService;
	}

	// The side menu's services (app.wallet.menu.WalletMenuPresenter).
	public final AppComponent accountModule = this;
	public final AppComponent storageModule = this;
	public final status.StatusHolder statusHolder = new status.StatusHolder();

	public status.StatusHolder statusHolder() {
		return statusHolder;
	}

	public account.OfferSource offerSource() {
		// Each call builds a new OfferSource over the cached offerQuery, creating the query on
		// first use.
		return new account.OfferSource(offerQuery());
	}

	public account.CardRepository cardRepository() {
		// A new account.CardRepository per call over the shared walletsStream and offerLookup.
		return new account.CardRepository(walletsStream, offerLookup);
	}

	public account.WalletStatus walletStatus() {
		return new account.WalletStatus(walletState);
	}

	public storage.KeyValueStore storage() {
		// Another store type over the same "settings" preferences file that keyValueStore opens.
		return new storage.KeyValueStore(host.viewModelOwner().context.getSharedPreferences("settings", android.content.Context.MODE_PRIVATE));
	}

	public phone.PhoneNumbers phoneNumbers() {
		return new phone.PhoneNumbers();
	}

	/** Images by key (AVATAR_PLACEHOLDER ...): a widget shows the drawable of that name. */
	public final icons.Icon.Source images = new icons.Icon.Source();

	/** Shares a text through Android's share sheet. */
	public app.share.Sharing sharing() {
		return new app.share.Sharing(host.viewModelOwner().context);
	}

	/** The money formatter of the list screens. */
	public java.text.NumberFormat formatter() {
		// getCurrencyInstance returns a new format for the default locale, so callers don't share
		// one NumberFormat, which isn't thread-safe.
		return java.text.NumberFormat.getCurrencyInstance();
	}

	/** The payment API of the payment-method list (the backend's request sender once connected). */
	public Object paymentApi() {
		// Never returns null: without requestSender it returns a new plain Object.
		return requestSender != null ? requestSender : new Object();
	}
	/** The screens' "open a child" helper: the app's one DetailPresenter (set by AppRoot). */
	public javax.inject.Provider<app.ui.factory.DetailPresenter> detailPresenterProvider = () -> null;
	/**
	 * Each of these providers calls detailPresenterProvider at get time, so replacing that one
	 * provider redirects all of them; interactorProvider's cast throws ClassCastException if the
	 * presenter is not a FlowInteractor.
	 */
	public javax.inject.Provider<app.ui.factory.FlowInteractor> interactorProvider = () -> (app.ui.factory.FlowInteractor) detailPresenterProvider.get();
	public javax.inject.Provider<app.ui.factory.DetailPresenter> walletNavigator = () -> detailPresenterProvider.get();
	public javax.inject.Provider<app.ui.factory.DetailPresenter> detailPresenter = () -> detailPresenterProvider.get();
	public javax.inject.Provider<app.ui.factory.DetailPresenter> sessionProvider = () -> detailPresenterProvider.get();
	public javax.inject.Provider<app.ui.factory.DetailPresenter> payFlowProvider = () -> detailPresenterProvider.get();
	public javax.inject.Provider<app.ui.factory.DetailPresenter> navigatorProvider = () -> detailPresenterProvider.get();

	/** The geo web services client (address suggestions and their lookup) at the host's address. */
	public api.ApiClient<?> apiClient() {
		// A new client per call, with new UserSettings and the screen host's geoServiceUrl.
		return new api.ApiClient<>(new prefs.UserSettings(), screenHost.geoServiceUrl);
	}

	public services.FareProvider fareProvider() {
		return new services.FareProvider();
	}

	// The data layer's local mirrors (app.providers.ProviderFactory kinds 5 and 9): filled from the
	// backend's pushes and pages (startStores, before the connection runs), emptied on log-out.
	public final io.reactivex.subjects.PublishSubject<events.PaymentResultEvent> resets = io.reactivex.subjects.PublishSubject.create();
	/** The profile records (coupons) as the backend pushes them. */
	public app.data.source.FolderSource profileRecords;
	/** The wallets' transactions by account, kind and month, as their pages are asked for. */
	public app.data.source.TotalsSource transactionHistory;

	public void startStores(store.DataService service) {
		// The reset source is a lambda returning the shared resets subject, given to both mirrors
		// below.
		app.location2.LocationEvents reset = () -> resets;
		// Registers a Completable that emits one PaymentResultEvent on resets when run;
		// startStores appends such an entry on every call.
		api.stores.add(() -> io.reactivex.Completable.fromAction(() -> resets.onNext(events.PaymentResultEvent.INSTANCE)));
		// Kind 5 mirror: a PhoneCodeSource over the given service feeding RecordMirror, with the
		// reset source; the result must be a FolderSource or the cast throws.
		profileRecords = (app.data.source.FolderSource) new app.providers.ProviderFactory(() -> new app.repository.PhoneCodeSource(service), app.sync2.RecordMirror::new, () -> reset, 5).get();
		// Replaces the tracker built over couponStore; subscriptionTracker(), couponStore() and
		// couponRepository() return this one from now on.
		subscriptionTracker = new app.sync2.SubscriptionTracker(profileRecords);
		// The trip's coupon screen follows its order's updates through the same tracker (app.services.ItemsFetcher).
		subscriptionTracker.cache = new app.repository.OrderUpdater(service, null, app.payment.AddCardPresenter.MAIN);
		// Kind 9 mirror over a CodeStatusCache of the service with the shared EventCacheProvider
		// holder; transactionsSourceProvider returns it from now on and null before this call.
		transactionHistory = (app.data.source.TotalsSource) new app.providers.ProviderFactory(() -> new app.repository.CodeStatusCache(service), app.cache.EventCacheProvider.Holder.INSTANCE, () -> reset, 9).get();
	}
}
