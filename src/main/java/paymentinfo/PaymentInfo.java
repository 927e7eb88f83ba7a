package paymentinfo;

/**
 * The fare of the order as the payment step shows it.
 */
public class PaymentInfo extends app.availability.AvailabilityIndex {
	public final Object fare;

	/** The options page also reads it as the classes' availability on the route (none known apart). */
	public PaymentInfo(Object fare) {
		super(new java.util.HashMap<>());
		this.fare = fare;
	}
}
