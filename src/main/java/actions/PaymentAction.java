/*
 * Adds a constructor without a payload, which passes null as the payload to PaymentMethodAction.
 */
package actions;

/** A payment method row's action, as the view's mapper builds it. */
public class PaymentAction extends PaymentMethodAction {
	public PaymentAction(Type type) {
		super(type, null);
	}

	public PaymentAction(Type type, Object payload) {
		super(type, payload);
	}
}
