/*
 * Runs the live trip screen: bindData takes the presenter, interactor, dialer and services from
 * the app component, and onStart subscribes to the session's updates for this order so each
 * snapshot goes through show(), which turns it into TripEvents for the view. The passenger's taps
 * come back as TripIntents to handleEvent, which opens child screens through open(), sends tip,
 * cancel and re-order requests, or dials and messages the driver. A cancelled order holds back the
 * tracker's refresh until its options are answered, which cancelShown, cancelAnswered and
 * refreshWaiting track together. bindData must run before onStart, which reads the presenter's
 * binder and the interactor.
 */
package app.trip;

import android.content.Intent;
import android.net.Uri;

import app.data.Data;
import app.di.AppComponent;
import app.domain.SosSettings;
import app.framework.Factory;
import app.mvp.Event;
import app.orders.PresentedScreen;
import app.sos.SosContacts;
import app.state.AppState;
import app.state.ScreenAction;
import app.state.ScreenState;
import app.ui.factory.DetailPresenter;
import app.ui.factory.TextFactory;
import app.ui.factory.TransitionFactory;

import dj.TripEvent;

import domain.OrderStatus;

import ej.TripIntent;

import java.util.function.Supplier;

import wa.UiHandler;

import wallet.WalletEvent;

/**
 * The live trip (the order tracker's state 2): shows the current order's stage, car and driver as
 * the backend moves it on, and opens from it the SOS, details, payment and review screens
 * (app.ui.factory's TextFactory and TransitionFactory). Cancel (before the ride) asks the backend
 * here: a fee shows to confirm; the cancelled order then offers to be ordered again. The trip's
 * operations row changes its coupon (the coupon screen); the tips panel's Add card opens the add-card screen.
 */
public class TripScreen extends PresentedScreen<TripPresenter> {
	public final WalletEvent order;
	public DetailPresenter interactor;
	public app.navigation.Navigator dialer;
	/**
	 * Reloaded on every show(); the SOS case in handleEvent reads its first number and, when there
	 * is more than one, its second.
	 */
	public final SosContacts sosContacts = new SosContacts(1);
	/** A child screen (the payment) was opened for the order's status. */
	public OrderStatus opened;
	public TripService trips;
	/**
	 * May be null: onStart registers the push handler and onDestroy removes it only when this is
	 * set.
	 */
	public store.DataService data;
	/** The order as the backend last pushed it (its points: ordering it again sends them). */
	public volatile messages.OrderData booked;
	/**
	 * Held in a final field so onDestroy removes the very function object onStart registered; a
	 * fresh this::keep need not equal it.
	 */
	public final java.util.function.Function<messages.Message, Object> bookedHandler = this::keep;
	/** The cancellation's options were shown, answered; the order tracker waits for the answer to go on. */
	public boolean cancelShown;
	/**
	 * Set by either answer to the cancelled order (HANDLE_ORDER_CANCELLATION or RECREATE_ORDER);
	 * once true, refresh() no longer defers.
	 */
	public boolean cancelAnswered;
	/**
	 * Set when refresh() was held back for an unanswered cancellation, so the answer finishes that
	 * refresh instead of closing the screen.
	 */
	public boolean refreshWaiting;
	/** The passenger tapped Change: the tips panel offers the amounts again until one is picked. */
	public boolean changingTips;

	public TripScreen(Factory<ScreenState, ScreenAction> factory, WalletEvent order) {
		super(factory);
		this.order = order;
	}

	@Override
	public void bindData(Data component) {
		AppComponent app = (AppComponent) component;
		presenter = new TripPresenter(app.host.viewModelOwner(), new UiHandler());
		interactor = app.detailPresenterProvider.get();
		dialer = app.core.navigator();
		trips = app.tripService();
		data = app.dataServiceProvider.get();
	}

	@Override
	public void onStart() {
		super.onStart();
		TripBinder view = (TripBinder) presenter.binder;
		// Each label is looked up by key, with the given English text as the fallback.
		view.infoButton.value.set(view.text("trip_details", "Order details"));
		view.infoButton.setVisible(true);
		view.callButton.value.set(view.text("trip_call", "Call"));
		view.messageButton.value.set(view.text("trip_message", "Message"));
		// The details button opens TransitionFactory type 2 for this order over the trip through
		// open().
		disposables.add(view.infoButton.clicks().subscribe(click -> open(new TransitionFactory(interactor, order, 2))));
		// Only updates equal to this trip's order reach show().
		disposables.add(((AppState) getState()).session.orderUpdates.filter(order::equals).subscribe(this::show));
		if (data != null) data.addHandler(60, bookedHandler);
		// Draws the order once right away, without waiting for the first pushed update.
		show(order);
	}

	/** The order's stage: ACCEPTED is the driver on the way (STARTED), STARTED the ride (TRANSFERRING). */
	public static TripStage stage(OrderStatus status) {
		switch (status) {
			case SEARCH:
				return TripStage.SEARCH;
			case ACCEPTED:
				return TripStage.STARTED;
			case ARRIVED:
				return TripStage.ARRIVED;
			case STARTED:
				return TripStage.TRANSFERRING;
			default:
				return null;
		}
	}

	public void show(WalletEvent order) {
		// Contacts come from the order's contact info combined with the session's SOS settings.
		sosContacts.load(order.contactInfo(), (SosSettings) ((AppState) getState()).sosSettings);
		// The SOS button shows only when at least one number was loaded.
		dispatch(new TripEvent(TripEvent.Type.SOS_VISIBLE, !sosContacts.numbers.isEmpty()));
		app.tripdata.Driver driver = order.driver;
		// With no driver assigned, the order info and the call label are sent as null.
		dispatch(new TripEvent(TripEvent.Type.ORDER_INFO, driver == null ? null : new vg.OrderInfo(order.vehicle, new ce.Driver(driver.name, null, driver.phone, order.driverRating))));
		dispatch(new TripEvent(TripEvent.Type.CALL_LABEL, driver == null ? null : driver.phone));
		dispatch(new TripEvent(TripEvent.Type.TIPS_STATE, tips(order)));
		// The trip's operations: a coupon is chosen for it or changed (the row shows the chosen coupon's amount).
		dispatch(new TripEvent(TripEvent.Type.OPERATIONS, java.util.Collections.singletonList(new util.Pair<>(TripEvent.Operation.CHANGE_COUPON, order.coupon))));
		TripStage stage = stage(order.getStatus());
		if (stage != null) {
			dispatch(new TripEvent(TripEvent.Type.STAGE, stage));
		}
		// cancelShown makes the options dispatch once, however many cancelled snapshots arrive; it
		// passes whether the order has an origin.
		if (order.getStatus() == OrderStatus.CANCELLED && !cancelShown) {
			cancelShown = true;
			dispatch(new TripEvent(TripEvent.Type.CANCEL_OPTIONS, new TripEvent.CancelOptions(null, order.origin != null)));
		}
		// opened stops each further PAYMENT snapshot from reopening the payment screen; this class
		// never resets it, so that screen opens once per trip screen.
		if (order.getStatus() == OrderStatus.PAYMENT && opened != OrderStatus.PAYMENT) {
			opened = OrderStatus.PAYMENT;
			open(() -> new app.checkout.CardPaymentPresenter(context, order));
		}
	}

	@Override
	public void handleEvent(Event event) {
		TripIntent intent = (TripIntent) event;
		// Read once per intent for the call and message cases; it is null when no driver is
		// assigned.
		String phone = order.driver == null ? null : order.driver.phone;
		switch (intent.type) {
			case SOS:
				// Passes the first number and the second one if present, else null.
				open(new TextFactory(interactor, sosContacts.numbers.get(0), sosContacts.numbers.size() > 1 ? sosContacts.numbers.get(1) : null, 0));
				break;
			case CANCEL_TRIP:
				cancel(false);
				break;
			case DIALOG_RESULT:
				// Only the penalty dialog's answer sends the cancel again, now with confirmed
				// true; other dialog results do nothing.
				if (intent.payload == qk.DialogLabels.PENALTY) {
					cancel(true);
				}
				break;
			case MAKE_CALL:
				dialer.dial(phone);
				break;
			case SEND_MESSAGE:
				// FLAG_ACTIVITY_NEW_TASK lets the start work when the presenter's context is not
				// an Activity.
				presenter.context().startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				break;
			case CHANGE_TIPS:
				// While changingTips is true, tips() reports amount 0 until SET_TIPS picks one.
				changingTips = true;
				dispatch(new TripEvent(TripEvent.Type.TIPS_STATE, tips(order)));
				break;
			case SET_TIPS:
				// The backend keeps the tip on the order and pushes it back (show()).
				changingTips = false;
				// The answer itself is ignored and failures are only logged.
				disposables.add(((AppState) getState()).send(new messages.TipRequest(order.getId().value, (Double) intent.payload)).subscribe(answer -> {
				}, error -> logger.error((Throwable) error)));
				break;
			case DO_TRIP_OPERATION:
				// The trip's coupon screen (TransitionFactory type 1, the trip's modal like its review): a coupon picked there goes to the backend.
				if (intent.payload == TripEvent.Operation.CHANGE_COUPON) {
					open(new TransitionFactory(interactor, order, 1));
				}
				break;
			case ADD_CARD:
				// The add-card screen for the order's gateways; a saved card closes it and the tips panel shows again.
				open(new app.payflow.CardRequestTask(interactor, app.cardrequests.CardRequests.forOrder(order), 2));
				break;
			case HANDLE_ORDER_CANCELLATION:
				cancelAnswered = true;
				// A refresh that was held back finishes now; otherwise the answer closes the
				// screen.
				if (refreshWaiting) {
					super.refresh();
				} else {
					close();
				}
				break;
			case RECREATE_ORDER:
				cancelAnswered = true;
				orderAgain();
				break;
			case NAVIGATE:
				if (intent.payload instanceof app.screens.ReviewCommand) {
					open(new TransitionFactory(interactor, order, 6));
				}
				break;
			default:
				break;
		}
	}

	/** The order's tips as the panel shows them: while changing, no amount is chosen yet. */
	public TripEvent.TipsState tips(WalletEvent order) {
		// Tips are enabled only when the order has service settings and those settings allow tips.
		boolean enabled = order.serviceSettings != null && order.serviceSettings.tipsEnabled;
		// For example, an order with tip 50 reports 50, but 0 while changingTips is true.
		return new TripEvent.TipsState(enabled, changingTips ? 0 : order.tip, order.tipsFixed, order.tipOptions);
	}

	/**
	 * Cancels the order on the backend (CancelOrderPresenter's request, with no reason): a fee the
	 * backend asks first shows to confirm (CANCEL_PENALTY), confirmed is sent again; the backend
	 * pushes the cancelled order, and its options show (show()).
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public void cancel(boolean confirmed) {
		app.gateway.TripGateway gateway = (app.gateway.TripGateway) trips.gateway;
		// No reason is passed; confirmed is false on the first try and true after the passenger
		// accepts the fee.
		app.cancellation.CancelRequest request = new app.cancellation.CancelRequest(null);
		request.confirmed = confirmed;
		io.reactivex.Single<Object> sent = (io.reactivex.Single) gateway.api.cancelOrder(order.orderId(), order.status(), request, null, gateway.clientInfo, gateway.userInfo);
		// BoundFunction, given the order and the request, turns the response into a cancellation
		// status; only CONFIRM_FEE_REQUIRED is acted on here.
		disposables.add(sent.flatMapMaybe((io.reactivex.functions.Function) new app.functions.BoundFunction(order, request)).subscribe(status -> {
			if (status == cancellation.CancellationStatus.CONFIRM_FEE_REQUIRED) {
				model.Money fee = request.fee;
				// The fee's amount is divided by 100 for display, so 250 is shown as 2.5; a
				// missing currency is sent as null.
				dispatch(new TripEvent(TripEvent.Type.CANCEL_PENALTY, new TripEvent.CancelPenalty(fee.amount / 100.0, fee.currency == null ? null : new ce.Currency(fee.currency.name(), null))));
			}
		}, error -> logger.error((Throwable) error)));
	}

	/** A pushed order (on the connection's thread): this trip's is kept. */
	public Object keep(messages.Message message) {
		// Pushes for other orders are dropped; the method returns null in every case.
		if (((messages.OrderData) message).orderId.equals(order.getId().value)) {
			// booked is volatile, so the UI thread's orderAgain sees the latest push written here.
			booked = (messages.OrderData) message;
		}
		return null;
	}

	/** Orders the cancelled ride again: its points, class and payment as a new order (the tracker then opens its trip). */
	public void orderAgain() {
		// Without a pushed copy there are no points to resend, so the tracker is simply refreshed.
		if (booked == null) {
			super.refresh();
			return;
		}
		messages.OrderData again = new messages.OrderData();
		// Rebuilds the points index by index from three parallel lists, counting by the latitudes
		// list.
		for (int i = 0; i < booked.latitudes.size(); i++) {
			again.addPoint(booked.latitudes.get(i), booked.longitudes.get(i), booked.addresses.get(i));
		}
		again.serviceClass = booked.serviceClass;
		again.paymentMethod = booked.paymentMethod;
		again.carrierName = booked.carrierName;
		again.reference = booked.reference;
		// Success needs no action here; a failed send refreshes the tracker instead.
		disposables.add(((AppState) getState()).send(again).subscribe(created -> {
		}, error -> super.refresh()));
	}

	/** The order tracker makes way for the next state: a cancelled order's options are answered first. */
	@Override
	public void refresh() {
		// A cancelled order whose options are still unanswered only records the wish to refresh;
		// handleEvent finishes it later.
		if (OrderStatus.CANCELLED == order.getStatus() && !cancelAnswered) {
			refreshWaiting = true;
			return;
		}
		super.refresh();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes the same handler instance that onStart added.
		if (data != null) data.handlers.get(60).remove(bookedHandler);
	}

	/** Opens a child screen over the trip. */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public void open(Supplier builder) {
		// Each child's result is mapped to TRUE, and the subscription is kept in disposables.
		disposables.add(interactor.requestCache.request(this, builder, child -> Boolean.TRUE).subscribe());
	}
}
