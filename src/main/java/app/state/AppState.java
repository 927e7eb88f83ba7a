package app.state;

import app.di.AppComponent;

/**
 * The app state object. Screens cast getState() to it and read the fields they need.
 */
public class AppState extends ScreenState implements app.network.RequestSender {
	public AppState(AppComponent component) {
		super(component);
	}

	/** Whether a booking flow runs (shared with the host). */
	public final app.util.FlowManager flowManager;
	/** Where the home map starts (a deep link's point); null for the user's location. */
	public model.Query initialLocation;
	/** The app's name and store link (the coupons screen shares them). */
	public app.config.AppConfig config;
	public final PickupState pickupState = new PickupState();
	public final SessionState sessionState = new SessionState();
	/** The customer's profile (delivery requests). */
	public model.ProfileData customer;
	/** The user's saved profile (app.requests.UserProfile) and the referral code typed in the profile form. */
	public Object profile;
	public String referralCode;
	/** The live orders (the home screen tracks them). */
	public final app.data.ObservableList<wallet.WalletEvent> activeOrders = new app.data.ObservableList<>();
	public final io.reactivex.subjects.PublishSubject<app.common.PaymentResultEvent> orderUpdates = io.reactivex.subjects.PublishSubject.create();
	public final io.reactivex.subjects.PublishSubject<wallet.WalletEvent> orderAdded = io.reactivex.subjects.PublishSubject.create();
	public final io.reactivex.subjects.PublishSubject<wallet.WalletEvent> orderRemoved = io.reactivex.subjects.PublishSubject.create();
	/** The order just created by a booking flow. */
	public final io.reactivex.subjects.PublishSubject<wallet.WalletEvent> profileUpdates = io.reactivex.subjects.PublishSubject.create();
	/** A signal that the waypoints' relative addresses must be shown again. */
	public final io.reactivex.subjects.PublishSubject<app.common.PaymentResultEvent> searchStates = io.reactivex.subjects.PublishSubject.create();
	/** A point the home screen is asked to start a booking from (a chosen place). */
	public final io.reactivex.subjects.PublishSubject<model.Query> orderChanges = io.reactivex.subjects.PublishSubject.create();
	/** The profile's booking restriction (empty: none). */
	public final io.reactivex.subjects.BehaviorSubject<java.util.Optional<Object>> paymentEvents = io.reactivex.subjects.BehaviorSubject.createDefault(java.util.Optional.empty());
	/** Kept orders by id (lookupOrder). */
	public final java.util.Map<Object, wallet.WalletEvent> ordersById = new java.util.HashMap<>();

	{
		flowManager = component != null ? component.screenHost.flowManager : new app.util.FlowManager();
	}

	/** A new order: it becomes live and is told as created. */
	public void addOrder(wallet.WalletEvent order) {
		ordersById.put(order.getId(), order);
		if (activeOrders.indexOf(order) < 0) {
			activeOrders.add(order);
		}
		orderAdded.onNext(order);
		profileUpdates.onNext(order);
	}

	/** A changed order (its status); a completed one leaves the live orders. */
	public void updateOrder(wallet.WalletEvent order) {
		ordersById.put(order.getId(), order);
		orderSnapshots.onNext(order);
		int index = activeOrders.indexOf(order);
		if (orders.OrderStatuses.isOngoing(order.getStatus())) {
			if (index >= 0) {
				activeOrders.set(index, order);
			} else {
				activeOrders.add(order);
			}
			orderAdded.onNext(order);
		} else if (activeOrders.remove(order)) {
			orderRemoved.onNext(order);
		}
	}

	public io.reactivex.Single<Object> lookupOrder(OrderLookup lookup) {
		return io.reactivex.Maybe.fromCallable(() -> (Object) ordersById.get(lookup.orderId)).toSingle();
	}

	// The post-trip payment screen's streams (app.checkout.CardPaymentPresenter).
	/** Each new snapshot of an order (updateOrder). */
	public final io.reactivex.subjects.PublishSubject<wallet.WalletEvent> orderSnapshots = io.reactivex.subjects.PublishSubject.create();
	/** The emergency numbers changed (the SOS button is shown again). */
	public final io.reactivex.subjects.PublishSubject<Object> cardEvents = io.reactivex.subjects.PublishSubject.create();
	/** An order's payment status changed: (order, its payment error). */
	public final io.reactivex.subjects.PublishSubject<collections.ValuePair<wallet.WalletEvent, domain.PaymentErrorEvent>> orderEvents = io.reactivex.subjects.PublishSubject.create();
	/** The app's emergency numbers (app.domain.SosSettings). */
	public Object sosSettings = new app.domain.SosSettings();

	/** Sends through the backend connection (AppComponent.requestSender). */
	@Override
	public <T> io.reactivex.Single<T> send(messages.Message request) {
		transport.RequestSender sender = component == null ? null : component.requestSender;
		return sender == null ? io.reactivex.Single.error(new IllegalStateException("Not connected")) : sender.send(request);
	}

	/** Pays orders through the taxi backend (DispatchFunction kind 6). */
	public wallet.WalletService walletService;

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

	public void dispatch(Event event) {
		accountEvents.onNext(event);
	}
}
