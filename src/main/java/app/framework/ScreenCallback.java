/*
 * Links a screen to the navigator: onBack closes the screen once and reports whether the press was
 * handled. When built from an OrderStatusTracker, get() picks the screen for the tracker's
 * requested state and current order. When built from a screen alone, the tracker is null.
 */
package app.framework;

import app.screens.OrderViewModel;

/**
 * How the navigator reaches a screen it shows: back presses close it.
 */
public class ScreenCallback implements java.util.function.Supplier<OrderViewModel<?, ?, ?>> {
	public final OrderViewModel<?, ?, ?> screen;

	public final app.orders.OrderStatusTracker tracker;

	public ScreenCallback(OrderViewModel<?, ?, ?> screen) {
		this.screen = screen;
		this.tracker = null;
	}

	/** The order tracker's builder of the screen for the state it asks for (get()). */
	public ScreenCallback(app.orders.OrderStatusTracker tracker) {
		this.screen = tracker.presenter;
		this.tracker = tracker;
	}

	/**
	 * State 3 (payment or finalized) shows the payment while the order still waits for it, else the
	 * rating; state 1 (new order: the home screen itself) shows none, state 4 (exit) closes the home
	 * screen; state 2 shows the current order's live trip (app.trip.TripScreen), which follows its updates.
	 */
	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	public OrderViewModel<?, ?, ?> get() {
		// The new screen gets the same Factory as the tracker's presenter.
		Factory factory = screen.context;
		wallet.WalletEvent order = tracker.currentOrder;
		// States 1 and 4 give no screen, and state 4 first closes the presenter.
		if (tracker.requestedState == 1 || tracker.requestedState == 4) {
			if (tracker.requestedState == 4) screen.close();
			return null;
		}
		if (tracker.requestedState == 3) {
			// Example: state 3 with an order whose status is PAYMENT gives CardPaymentPresenter;
			// any other status gives the rating screen.
			return order.status == domain.OrderStatus.PAYMENT
					? new app.checkout.CardPaymentPresenter(factory, order)
					: new app.checkout.TripCompleteRatingPresenter(factory, order);
		}
		// Every other requested state, such as 2, shows the live trip.
		return new app.trip.TripScreen(factory, order);
	}

	/** True when the screen handled the back press (it closes). */
	public boolean onBack() {
		// An already closed screen returns false, so a second back press is passed on instead of
		// closing the screen again.
		if (screen.closed) {
			return false;
		}
		screen.close();
		return true;
	}
}
