/*
 * One class acts as both Predicate and BiFunction, and each instance is fixed to a kind that both
 * methods switch on. test handles kinds 0 and 26 and treats every other kind as the pickup-value
 * check. apply handles kinds 12, 4 and 15 and builds a WalletsInfo for every other kind.
 */
package app.rx.mapping;

import app.events.Event;
import app.events.RouteViewEvent;

import io.reactivex.functions.Predicate;

/**
 * Shared tests of the route fields' events, picked by kind.
 */
public final class FunctionSwitch implements Predicate<Object>, io.reactivex.functions.BiFunction<Object, Object, Object> {
	/** The wallets and the companies without one, as the wallet view shows them. */
	public static final FunctionSwitch WALLETS_INFO = new FunctionSwitch(2);
	/** A field's focus event that gained the focus. */
	public static final FunctionSwitch DESTINATION_FOCUS_EVENT = new FunctionSwitch(0);
	/**
	 * Has the same kind as DESTINATION_FOCUS_EVENT, so both test identically.
	 */
	public static final FunctionSwitch FOCUS_CHANGED_EVENT = new FunctionSwitch(0);
	/** The pickup's text changed. */
	public static final FunctionSwitch PICKUP_VALUE_EVENT = new FunctionSwitch(1);
	/** Pairs the payment value with the payment methods (the order page). */
	public static final FunctionSwitch PAYMENT_METHODS_PAIR = new FunctionSwitch(4);
	/** Whether the wallet can be used: its status is fine and an account exists (PaymentMethodPresenter). */
	public static final FunctionSwitch WALLET_USABLE = new FunctionSwitch(12);
	/** A change of either checkout property, as one change signal (CheckoutViewModel). */
	public static final FunctionSwitch CHECKOUT_CHANGE = new FunctionSwitch(15);
	/** A radar selection's error that ends it without a failure (the request cancelled or skipped). */
	public static final FunctionSwitch CANCELLED_OR_SKIPPED = new FunctionSwitch(26);
	public final int kind;

	public FunctionSwitch(int kind) {
		this.kind = kind;
	}

	@Override
	public boolean test(Object value) {
		switch (kind) {
			case 0:
				// Casts to Event and passes only when its value is Boolean TRUE, so a null or
				// false value is dropped.
				return Boolean.TRUE.equals(((Event) value).value);
			case 26:
				// Compares by identity against the two known error constants.
				return value == errors.KnownErrors.PRIMARY || value == errors.KnownErrors.SECONDARY;
			default:
				return ((Event) value).type == RouteViewEvent.Type.PICKUP_VALUE_CHANGED;
		}
	}

	@Override
	public Object apply(Object first, Object second) {
		if (kind == 12) {
			// For example, TRUE and TRUE give true, while TRUE with null gives false.
			return Boolean.TRUE.equals(first) && Boolean.TRUE.equals(second);
		}
		if (kind == 4) {
			return new util.Pair<>(first, second);
		}
		if (kind == 15) {
			return new collections.ValuePair<>(first, second);
		}
		// The default casts both inputs to Collection, so kind 2 expects two collections, the
		// wallets first.
		return new app.messages.WalletMessage.WalletsInfo((java.util.Collection<?>) first, (java.util.Collection<?>) second);
	}
}
