/*
 * Holds app-wide state that screens read after casting getState(): the kept and live orders with
 * subjects that announce each change, the user's location fixes, the loaded profile and SOS
 * numbers, account data, and request sending through the component's sender. addOrder and
 * updateOrder keep ordersById, activeOrders and the order subjects in step, and the trip fields
 * alias that same list and those subjects. Every use of the component checks it for null, so a
 * missing component yields local defaults or an error Single.
 */
package app.state;

import app.di.AppComponent;

/**
 * The app state object. Screens cast getState() to it and read the fields they need.
 */
public class AppState extends ScreenState implements app.network.RequestSender, app.client.BaseClient, app.rating.api.TripRater {
	/**
	 * Field initializers and the initializer blocks run after super(component) returns, in textual
	 * order, so each one may read only the fields declared above it.
	 */
	public AppState(AppComponent component) {
		super(component);
	}

	/** Whether a booking flow runs (shared with the host). */
	public final app.util.FlowManager flowManager;
	/** Where the home map starts (a deep link's point); null for the user's location. */
	public model.Query initialLocation;
	/** The app's name and store link (the coupons screen shares them). */
	public app.config.AppConfig config;
	/** The waypoint settings of the server configuration. */
	public catalog.WaypointConfig waypointConfig = new catalog.WaypointConfig();
	/** The passenger's subscription snapshots when the order page opens. */
	public final events.SnapshotList snapshots = new events.SnapshotList();
	/** Subscription snapshots that started and stopped (snapshot.ProfileSnapshot). */
	public final io.reactivex.subjects.PublishSubject<Object> startEvents = io.reactivex.subjects.PublishSubject.create();
	/**
	 * Both are plain PublishSubjects, so late subscribers miss earlier emissions.
	 */
	public final io.reactivex.subjects.PublishSubject<Object> stopEvents = io.reactivex.subjects.PublishSubject.create();
	public final PickupState pickupState = new PickupState();
	public final SessionState sessionState = new SessionState();
	/** The customer's profile (delivery requests). */
	public model.ProfileData customer;
	/** The user's saved profile (app.requests.UserProfile) and the referral code typed in the profile form. */
	public Object profile;
	public String referralCode;
	/** The passenger's own referral code from the backend's profile (the side menu shares it; null: none). */
	public String ownReferralCode;

	/** The profile the backend holds becomes the saved profile, with the passenger's own referral code. */
	public void loadProfile(messages.UserProfileMessage message) {
		profile = message.toProfile();
		// An empty code from the backend is kept as null, so one null check covers the case of no
		// code.
		ownReferralCode = message.referralCode.isEmpty() ? null : message.referralCode;
		// The passenger's emergency number is the first the SOS button calls.
		java.util.List<String> sos = ((app.domain.SosSettings) sosSettings).numbers;
		// The SOS list is the settings object's own list, cleared and refilled in place, so anyone
		// holding that list sees the new numbers; an empty emergency phone leaves it empty.
		sos.clear();
		if (!message.emergencyPhone.isEmpty()) sos.add(message.emergencyPhone);
		// SOS listeners are told before profile listeners, and each gets the updated object.
		sosNumberChanges.onNext(sos);
		profileChanges.onNext(profile);
	}
	/** The live orders (the home screen tracks them). */
	public final app.data.ObservableList<wallet.WalletEvent> activeOrders = new app.data.ObservableList<>();
	/**
	 * Carries only the PaymentResultEvent.INSTANCE marker that ordersChanged sends to ask for a
	 * reload.
	 */
	public final io.reactivex.subjects.PublishSubject<app.common.PaymentResultEvent> orderUpdates = io.reactivex.subjects.PublishSubject.create();
	public final io.reactivex.subjects.PublishSubject<wallet.WalletEvent> orderAdded = io.reactivex.subjects.PublishSubject.create();
	public final io.reactivex.subjects.PublishSubject<wallet.WalletEvent> orderRemoved = io.reactivex.subjects.PublishSubject.create();
	/** The order just created by a booking flow. */
	public final io.reactivex.subjects.PublishSubject<wallet.WalletEvent> createdOrders = io.reactivex.subjects.PublishSubject.create();
	/** A signal that the waypoints' relative addresses must be shown again. */
	public final io.reactivex.subjects.PublishSubject<app.common.PaymentResultEvent> addressRefreshes = io.reactivex.subjects.PublishSubject.create();
	/** A point the home screen is asked to start a booking from (a chosen place). */
	public final io.reactivex.subjects.PublishSubject<model.Query> bookingPoints = io.reactivex.subjects.PublishSubject.create();
	/** The profile's booking restriction (empty: none). */
	public final io.reactivex.subjects.BehaviorSubject<java.util.Optional<Object>> profileRestriction = io.reactivex.subjects.BehaviorSubject.createDefault(java.util.Optional.empty());
	/** Kept orders by id (lookupOrder). */
	public final java.util.Map<Object, wallet.WalletEvent> ordersById = new java.util.HashMap<>();

	{
		// Without a component, flowManager is a separate FlowManager shared with nothing else.
		flowManager = component != null ? component.screenHost.flowManager : new app.util.FlowManager();
	}

	/** The user's location fixes (the host's), the tracker of the last one, and that fix (null: none yet). */
	@SuppressWarnings("unchecked")
	public final io.reactivex.Observable<model.Query> locationUpdates = component != null
			? (io.reactivex.Observable<model.Query>) component.screenHost.locations : io.reactivex.subjects.BehaviorSubject.<model.Query>create();
	/**
	 * locationUpdates, declared just above, is the host's location stream, or an empty
	 * BehaviorSubject when there is no component; the tracker follows that same stream.
	 */
	public final util.LocationTracker locationTracker = new util.LocationTracker(locationUpdates);
	public model.Query currentLocation;
	/** The point a place is picked around (the user's last fix); a picker takes it once, later fixes don't move it. */
	public model.Query query;
	/**
	 * take(1) passes on only the first fix and then completes.
	 */
	public final io.reactivex.Observable<model.Query> changes = locationUpdates.take(1);
	/** Which offers the map shows around a picked point. */
	public final app.util.OfferFilterOptions offerFilterOptions = new app.util.OfferFilterOptions();

	{
		// Every fix overwrites both currentLocation and query.
		locationUpdates.subscribe(fix -> {
			currentLocation = fix;
			query = fix;
		});
	}

	/** A new order: it becomes live and is told as created. */
	public void addOrder(wallet.WalletEvent order) {
		// The id entry is replaced even for an order that is already live.
		ordersById.put(order.getId(), order);
		// Membership uses indexOf, so it depends on WalletEvent's equals.
		boolean added = activeOrders.indexOf(order) < 0;
		if (added) {
			activeOrders.add(order);
		}
		// orderAdded and createdOrders fire even when the order was already live.
		orderAdded.onNext(order);
		createdOrders.onNext(order);
		// Only a newly live order triggers a reload. For example, with one order live, adding a
		// second emits it on orderAdded, then the reload marker, then both live orders, so the new
		// order reaches orderAdded twice.
		if (added) ordersChanged();
	}

	/** The live orders are others: the screens reload them (the home tracker starts over, told each live order again). */
	void ordersChanged() {
		orderUpdates.onNext(app.common.PaymentResultEvent.INSTANCE);
		// Iterates over a copy so that subscribers who change activeOrders while it emits don't
		// disturb the loop.
		for (wallet.WalletEvent live : new java.util.ArrayList<>(activeOrders.items)) orderAdded.onNext(live);
	}

	/** A changed order (its status), kept in the one object held for its id; a completed one leaves the live orders. */
	public void updateOrder(wallet.WalletEvent order) {
		// For a known id, take merges the new snapshot into the held object, and the result goes
		// back into ordersById, so one current object is kept per id.
		if (ordersById.containsKey(order.getId())) order = ordersById.get(order.getId()).take(order);
		ordersById.put(order.getId(), order);
		int index = activeOrders.indexOf(order);
		// An ongoing order is replaced in place or appended, and only an append triggers a reload.
		if (orders.OrderStatuses.isOngoing(order.getStatus())) {
			if (index >= 0) {
				activeOrders.set(index, order);
			} else {
				activeOrders.add(order);
			}
			orderAdded.onNext(order);
			if (index < 0) ordersChanged();
		} else if (activeOrders.remove(order)) {
			// A finished trip first goes on as an update: the order tracker then opens its rating (state 3).
			if (app.status.OrderStatuses.isCompleted(order.getStatus())) orderAdded.onNext(order);
			// orderRemoved and the reload fire only when the order was live; an order that is
			// neither ongoing nor live changes no list.
			orderRemoved.onNext(order);
			ordersChanged();
		}
		// Every update, live or not, goes out on orderSnapshots and, when there is a component, to
		// the trip service.
		orderSnapshots.onNext(order);
		if (component != null) {
			component.tripService().onOrder(order);
		}
	}

	public io.reactivex.Single<Object> lookupOrder(OrderLookup lookup) {
		// An unknown id makes fromCallable return null, so the Maybe is empty and toSingle fails
		// with NoSuchElementException.
		return io.reactivex.Maybe.fromCallable(() -> (Object) ordersById.get(lookup.orderId)).toSingle();
	}

	// The post-trip payment screen's streams (app.checkout.CardPaymentPresenter).
	/** Each new snapshot of an order (updateOrder). */
	public final io.reactivex.subjects.PublishSubject<wallet.WalletEvent> orderSnapshots = io.reactivex.subjects.PublishSubject.create();
	/** The emergency numbers changed (the SOS button is shown again). */
	public final io.reactivex.subjects.PublishSubject<Object> sosNumberChanges = io.reactivex.subjects.PublishSubject.create();
	/** An order's payment status changed: (order, its payment error). */
	public final io.reactivex.subjects.PublishSubject<collections.ValuePair<wallet.WalletEvent, domain.PaymentErrorEvent>> orderEvents = io.reactivex.subjects.PublishSubject.create();
	/** The app's emergency numbers (app.domain.SosSettings). */
	public Object sosSettings = new app.domain.SosSettings();
	/** The booking's settings from the backend (app.api.Settings: points of a ride at most). */
	public Object settings = new app.api.Settings(5);

	{
		// The options page reads the same limit as the waypoint config.
		waypointConfig.maxWaypoints = ((app.api.Settings) settings).maxStops;
	}

	/** Sends through the backend connection (AppComponent.requestSender). */
	@Override
	public <T> io.reactivex.Single<T> send(messages.Message request) {
		// With no component or no sender, the failure arrives as an error Single at subscribe time
		// rather than as a thrown exception.
		transport.RequestSender sender = component == null ? null : component.requestSender;
		return sender == null ? io.reactivex.Single.error(new IllegalStateException("Not connected")) : sender.send(request);
	}

	/** Pays orders through the taxi backend (DispatchFunction kind 6). */
	public wallet.WalletService walletService = new app.payment.BackendWalletService(this);

	/** The coupon or referral code the passenger last submitted (app.checkout.CouponPresenter). */
	public String pendingCoupon;

	/** The signed-in account and what was loaded for it; cleared on logout (account.AccountManager). */
	public Object currentAccount;
	public Object accountDetails;
	public Object accountSettings;
	public Object accountProfile;
	public Object accountBalance;
	/** Values cached for the signed-in account. */
	public final java.util.Map<Object, Object> cache = new java.util.HashMap<>();
	/** Account events (logout ...), in the order dispatched. */
	public final io.reactivex.subjects.PublishSubject<Event> accountEvents = io.reactivex.subjects.PublishSubject.create();

	public enum Event {
		LogoutAccount
	}

	/**
	 * Emits synchronously to the current accountEvents subscribers; later subscribers don't get
	 * it.
	 */
	public void dispatch(Event event) {
		accountEvents.onNext(event);
	}

	// The order details and the cancel screen (app.checkout.OrderDetailsPresenter, CancelOrderPresenter).
	/** The streams a screen of one order follows: its new snapshots and its removal. */
	public final ClientSession session = new ClientSession(orderSnapshots, orderRemoved);
	/** The passenger's waybill (support mail) and the app's details for the mail's footer. */
	public app.model.WaybillInfo waybillInfo;
	public app.text.EmailTexts.Settings emailSettings;

	// The side menu (app.wallet.menu.WalletMenuPresenter reads them through screen.MenuScreen).
	/** The support's contact channels (the menu's contact row). */
	public model.ContactOptions contactOptions = new model.ContactOptions();
	/** The saved profile changed (its name) / its phone changed. */
	public final io.reactivex.subjects.PublishSubject<Object> profileChanges = io.reactivex.subjects.PublishSubject.create();
	public final io.reactivex.subjects.PublishSubject<Object> phoneChanges = io.reactivex.subjects.PublishSubject.create();
	/** The title of the list screens: compact hides the full title (app.checkout.OrderHistoryPresenter). */
	public Object titleState = new TitleState();

	// The trip history and rating screens (app.checkout.TripListPresenter, TripCompleteRatingPresenter).
	public final app.util.Clock clock = new app.util.Clock();
	/** The trips the app follows (the live orders), new or changed ones, status changes, removed ones. */
	public final app.data.ObservableList<wallet.WalletEvent> trips = activeOrders;
	/**
	 * These are the same list and subjects as activeOrders, orderAdded, orderSnapshots and
	 * orderRemoved, so trip screens see exactly the order emissions.
	 */
	public final io.reactivex.Observable<wallet.WalletEvent> tripEvents = orderAdded;
	public final io.reactivex.Observable<wallet.WalletEvent> tripStateEvents = orderSnapshots;
	public final io.reactivex.Observable<wallet.WalletEvent> tripRefreshEvents = orderRemoved;

	/** A page of the passenger's trips from the backend (messages.TripsPage). */
	public io.reactivex.Single<messages.TripsPage> loadTrips(app.requests.TripsPageRequest request) {
		// Answers arrive on AddCardPresenter.MAIN, and errors, including Not connected, come down
		// the same Single.
		return this.<messages.TripsPage>send(request).observeOn(app.payment.AddCardPresenter.MAIN);
	}

	/** Sends a trip's rating; the request outlives the rating screen (it closes at once). */
	@Override
	public void rateTrip(app.requests.RateTripRequest request, Runnable onDone, java.util.function.Consumer<Throwable> onError) {
		// The subscription is not kept, so closing the rating screen does not cancel the request;
		// null callbacks are skipped.
		this.<Object>send(request).subscribe(answer -> {
			if (onDone != null) onDone.run();
		}, error -> {
			if (onError != null) onError.accept(error);
		});
	}
}
