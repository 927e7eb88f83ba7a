/*
 * Pairs a Kind with an optional payload, which is null through the one-argument constructor; Flags
 * holds the two support booleans for the too-many-cancellations case.
 */
package app.actions;

/** A command of the cancel screen (CancelOrderPresenter) to its view (app.cancelscreen.CancelOrderView). */
public class CancelOrderAction {
	public enum Kind {
		SET_PAGE_TITLE,
		SHOW_PROGRESS,
		SHOW_ITEMS,
		REQUEST_CUSTOM_REASON_TEXT,
		SHOW_ORDER_CANCELLING_PROGRESS,
		SHOW_ORDER_CANCELLATION_FAILED,
		REQUEST_FEE_CONFIRMATION,
		NOTIFY_ORDER_CANCELLED,
		NOTIFY_MANY_CANCELLATIONS,
		SEND_EMAIL
	}

	public final Kind kind;
	public final Object payload;

	/**
	 * For kinds that need no payload; it delegates with null.
	 */
	public CancelOrderAction(Kind kind) {
		this(kind, null);
	}

	public CancelOrderAction(Kind kind, Object payload) {
		this.kind = kind;
		this.payload = payload;
	}

	/** After too many cancellations: whether support can be called and written to. */
	public static class Flags {
		public final boolean hasSupportPhone;
		public final boolean hasSupportEmail;

		public Flags(boolean hasSupportPhone, boolean hasSupportEmail) {
			this.hasSupportPhone = hasSupportPhone;
			this.hasSupportEmail = hasSupportEmail;
		}
	}
}
