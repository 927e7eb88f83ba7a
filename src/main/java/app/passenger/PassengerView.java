/*
 * Turns OrderMessage commands from the home screen into one mutable State that its Android view
 * renders. onCommand writes each command's payload into the matching field, and createState hands
 * out that same State object every time. createEvents supplies location-permission answers from
 * the application's screen host, and start() also reacts to a policy acceptance by clearing the
 * notice and rendering again.
 */
package app.passenger;

import app.passenger.events.PassengerEvent;
import app.presenters.BasePresenter;

import java.util.Collections;
import java.util.List;

import messages.OrderMessage;

import ui.ViewCommand;
import ui.ViewModelOwner;

/**
 * The home screen's view half: keeps what the screen sent (OrderMessage) as the state its Android
 * view (PassengerAndroidView) renders.
 */
public class PassengerView extends BasePresenter<ViewCommand, PassengerEvent, PassengerView.State> {

	/** What the home screen shows. */
	public static class State {
		public boolean progress;
		public boolean demo;
		public boolean onlyPreorders;
		public boolean deliveryEnabled;
		public boolean addCardMessage;
		/** The location policy text while its notice shows; null when it doesn't. */
		public String locationPolicy;
		public Object restrictedProfile;
		public Object futureOrder;
		public Object walletBalance;
		public Boolean walletTopUp;
		public Object walletDebt;
		public Object locationServicesRequest;
		public String externalUrl;
		public List<?> recentPlaces = Collections.emptyList();
		public List<?> activeOrders = Collections.emptyList();
	}

	/**
	 * The single State instance: every command changes it in place and createState returns it, so
	 * no copy is made for each render.
	 */
	public final State current = new State();

	public PassengerView(ViewModelOwner owner) {
		super(owner);
	}

	@Override
	public void onCommand(ViewCommand command) {
		Object payload = command.payload;
		// The command type is cast to OrderMessage.Type, so a type from any other enum throws
		// ClassCastException.
		switch ((OrderMessage.Type) command.type) {
			case REQUEST_LOCATION_SERVICES:
				current.locationServicesRequest = payload;
				break;
			case SET_ONLY_PREORDERS:
				// Boolean.TRUE.equals treats a null or non-Boolean payload as false instead of
				// failing on unboxing.
				current.onlyPreorders = Boolean.TRUE.equals(payload);
				break;
			case ENABLE_DELIVERY_ORDERS:
				current.deliveryEnabled = Boolean.TRUE.equals(payload);
				break;
			case NOTIFY_FUTURE_ORDER_CREATED:
				current.futureOrder = payload;
				break;
			case SHOW_RECENT_PLACES:
				// A null payload becomes an empty list, so readers can call size() and isEmpty()
				// without checking for null.
				current.recentPlaces = payload != null ? (List<?>) payload : Collections.emptyList();
				break;
			case SHOW_WALLET_BALANCE:
				current.walletBalance = payload;
				// Balance and top-up exclude each other: showing one clears the other, so a
				// balance followed by a top-up leaves only walletTopUp set.
				current.walletTopUp = null;
				break;
			case SHOW_WALLET_TOP_UP:
				current.walletBalance = null;
				current.walletTopUp = (Boolean) payload;
				break;
			case SHOW_WALLET_DEBT:
				current.walletDebt = payload;
				break;
			case OPEN_EXTERNAL_BROWSER:
				current.externalUrl = (String) payload;
				break;
			case SHOW_PROGRESS:
				current.progress = Boolean.TRUE.equals(payload);
				break;
			case SHOW_DEMO_VIEW:
				current.demo = Boolean.TRUE.equals(payload);
				break;
			case SHOW_LOCATION_POLICY_NOTIFICATION:
				current.locationPolicy = (String) payload;
				break;
			case NOTIFY_PROFILE_RESTRICTED:
				current.restrictedProfile = payload;
				break;
			case SHOW_ADD_CARD_MESSAGE:
				current.addCardMessage = Boolean.TRUE.equals(payload);
				break;
			case SHOW_ACTIVE_ORDERS:
				current.activeOrders = payload != null ? (List<?>) payload : Collections.emptyList();
				break;
			default:
				// Command types not listed above leave the state unchanged.
				break;
		}
	}

	@Override
	public State createState() {
		return current;
	}

	/** The answers to the location permission request (the host hears them from the Activity). */
	@Override
	public io.reactivex.Observable<PassengerEvent> createEvents() {
		// Without an owner, or when the application is not a PassengerApplication, an empty stream
		// is returned, so the view reports no permission results.
		android.content.Context app = owner != null ? owner.context.getApplicationContext() : null;
		if (app instanceof app.PassengerApplication) {
			return ((app.PassengerApplication) app).root.component.screenHost.permissionResults
					.map(result -> new PassengerEvent(PassengerEvent.Type.LOCATION_PERMISSION_RESULT, result));
		}
		return io.reactivex.Observable.empty();
	}

	/** An accepted policy notice goes away (the screen then starts the location updates). */
	@Override
	public void start() {
		super.start();
		// Subscribed after super.start() and added to disposables along with the base class's
		// other subscriptions; render() then shows the state with the notice hidden.
		disposables.add(viewEvents.filter(e -> e.type == PassengerEvent.Type.LOCATION_POLICY_ACCEPTED).subscribe(e -> {
			current.locationPolicy = null;
			render();
		}));
	}
}
