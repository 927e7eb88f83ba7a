/*
 * Holds a shared factory that builds a PaymentAction. The type argument must be a
 * PaymentMethodAction.Type, or the cast throws ClassCastException.
 */
package factories;

import actions.PaymentAction;
import actions.PaymentMethodAction;

import java.util.function.BiFunction;

/** Factories of the views' actions from (type, payload). */
public final class ActionFactories {
	/** The payment method view's actions. */
	public static final BiFunction<Object, Object, Object> PAYMENT_METHOD = (type, payload) -> new PaymentAction((PaymentMethodAction.Type) type, payload);

	private ActionFactories() {
	}
}
