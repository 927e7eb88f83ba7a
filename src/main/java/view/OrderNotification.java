/*
 * Groups the cancel screen's order messages; the outer class can't be instantiated, and its nested
 * Cancelled carries a cancelled order's id, number and title.
 */
package view;

/** What the cancel screen tells its view about the order. */
public final class OrderNotification {
	private OrderNotification() {
	}

	/** The order was cancelled (by the driver or the dispatcher): its id, number and title. */
	public static class Cancelled extends dj.Cancellation.Details {
		public final String number;

		public Cancelled(Object orderId, String number, String title) {
			// The parent's second argument is always null here; the order number is kept in this
			// class's own field instead.
			super(orderId, null, title);
			this.number = number;
		}
	}
}
