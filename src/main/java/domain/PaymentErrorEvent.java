/*
 * A mutable record of a failed payment; its public fields are filled in by whoever reports it.
 */
package domain;

/**
 * A payment error of an order.
 */
public class PaymentErrorEvent {
	/** How the order was paid (the order's payment method) and what was charged. */
	public model.PaymentMethod paymentType;
	public Object info;
	/** Where the payment stands, and the method it was tried with. */
	public app.model.PaymentStatus status;
	/**
	 * The method the payment was tried with, which may differ from paymentType, the order's own
	 * method.
	 */
	public model.PaymentMethod method;
	/** The id of the payment method the payment failed with (the details name it). */
	public model.DeviceId paymentMethodId;
	/** The failed payment operation's id. */
	public String id;
}
