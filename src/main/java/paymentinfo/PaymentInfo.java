package paymentinfo;

/**
 * The fare of the order as the payment step shows it.
 */
public class PaymentInfo {
	public final Object fare;

	public PaymentInfo(Object fare) {
		this.fare = fare;
	}
}
