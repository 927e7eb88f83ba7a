/*
 * Groups the payment section's message types. EventType names what is sent, PaymentTypeInfo
 * carries one untyped type value, and ItemAvailability carries a service class's label, detail and
 * unknown flag.
 */
package app.viewstate;

/** The order options page's payment part, as its view shows it. */
public class PaymentScreenState {
	/** What the screen tells the view about payment. */
	public enum EventType {
		SHOW_PROGRESS,
		SHOW_PAYMENT_TYPE
	}
	/** The payment type the page shows (what the chosen method offers). */
	public static class PaymentTypeInfo {
		public final Object type;

		public PaymentTypeInfo(Object type) {
			this.type = type;
		}
	}

	/** A service class's availability label and detail; unknown is true while no availability is known. */
	public static class ItemAvailability extends orderscreen.OrderScreen.ServiceClassState {
		public final String label;
		public final String detail;
		public final boolean unknown;

		/**
		 * Hands the values to the OrderScreen.ServiceClassState constructor and also keeps them in
		 * its own fields, so both readings agree.
		 */
		public ItemAvailability(String label, String detail, boolean unknown) {
			super(label, detail, unknown);
			this.label = label;
			this.detail = detail;
			this.unknown = unknown;
		}
	}
}
