package app.verification;

import app.model.Order;

import java.util.Map;

/** The first field error of a profile-save answer, or null when there is none. */
public final class VerificationErrors {
	private VerificationErrors() {
	}

	public static VerificationError of(Order order) {
		for (Map.Entry<String, String> e : order.errors.entrySet()) {
			return new VerificationError(e.getKey(), e.getValue());
		}
		return null;
	}
}
