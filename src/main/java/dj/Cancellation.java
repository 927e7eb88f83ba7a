/*
 * A non-instantiable namespace. Its nested Details holds the cancelled order's id and reason, both
 * untyped, and the reference, all in final fields.
 */
package dj;

/** An order's cancellation as the views tell it. */
public final class Cancellation {
	private Cancellation() {
	}

	/** Which order was cancelled, why, and the order's reference for the passenger. */
	public static class Details {
		public final Object orderId;
		public final Object reason;
		public final String reference;

		public Details(Object orderId, Object reason, String reference) {
			this.orderId = orderId;
			this.reason = reason;
			this.reference = reference;
		}
	}
}
