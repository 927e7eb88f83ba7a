/*
 * Wraps a payment token string so it can serve as a map key. Equality and hash both come from the
 * string alone.
 */
package wallet;

import java.util.Objects;

/** A payment method's token (as the payment facades are keyed by it). */
public class PaymentToken {
	public final String value;

	public PaymentToken(String value) {
		this.value = value;
	}

	@Override
	public boolean equals(Object o) {
		// Two tokens with null values are equal, and Objects.hashCode gives them 0, which keeps
		// hash-based maps consistent.
		return o instanceof PaymentToken && Objects.equals(value, ((PaymentToken) o).value);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(value);
	}
}
