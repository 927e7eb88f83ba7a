/*
 * Single shared signal object. Field compares input against this instance to tell clicks apart
 * from entered values.
 */
package events;

/**
 * A signal without a value: "something changed, reload".
 */
public final class PaymentResultEvent {
	public static final PaymentResultEvent INSTANCE = new PaymentResultEvent();

	private PaymentResultEvent() {
	}

	@Override
	public String toString() {
		return "PaymentResultEvent";
	}
}
