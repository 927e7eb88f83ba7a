package domain;

/**
 * A payment error of an order.
 */
public class PaymentErrorEvent {
	/** How the order was paid (ordinals: 0 cash, 1 card, 3 terminal, 5 wallet) and what was charged. */
	public Enum<?> paymentType;
	public Object info;
	/** Where the payment stands, and the method it was tried with. */
	public app.model.PaymentStatus status;
	public model.PaymentMethod method;
	/** The id of the payment method the payment failed with (the details name it). */
	public model.DeviceId paymentMethodId;
	/** The failed payment operation's id. */
	public String id;
}
