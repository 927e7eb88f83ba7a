/*
 * A holder class that cannot be built; it only groups Cancellation, which forwards its three
 * details to dj.Cancellation.Details.
 */
package app.ui.events;

import dj.Cancellation;

/** What the order screens tell their views about an order. */
public final class OrderData {
	private OrderData() {
	}

	/** The order was cancelled: its id, the reason and the order's reference. */
	public static class Cancellation extends dj.Cancellation.Details {
		public Cancellation(Object orderId, Object reason, String reference) {
			super(orderId, reason, reference);
		}
	}
}
