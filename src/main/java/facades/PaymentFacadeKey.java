/*
 * Map key that pairs a service type with a payment token. Its value equality makes equal pairs
 * find the same entry.
 */
package facades;

import java.util.Objects;

import model.ServiceType;

import wallet.PaymentToken;

/** The key of the selected payment facades: a service type with a payment token. */
public class PaymentFacadeKey {
	public final ServiceType type;
	public final PaymentToken token;

	public PaymentFacadeKey(ServiceType type, PaymentToken token) {
		this.type = type;
		this.token = token;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof PaymentFacadeKey)) {
			return false;
		}
		PaymentFacadeKey other = (PaymentFacadeKey) o;
		// Compares the type with == and the token with equals. A null token matches only another
		// null token.
		return type == other.type && Objects.equals(token, other.token);
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares, which keeps the two consistent.
		return Objects.hash(type, token);
	}
}
