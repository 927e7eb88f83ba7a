/*
 * Builds the order-cancelled notice with a title, an optional body, an OK button and the result
 * and extra to send back. The body joins the reason and the reference, either of which may be
 * missing.
 */
package wj;

import app.dialogs.Dialog;

import bi.Environment;

import dj.Cancellation;

/** The dialog that tells the passenger an order was cancelled. */
public final class CancellationDialogs {
	private CancellationDialogs() {
	}

	/** A message with one button; the button gives result to the presenter's events. */
	public static class Notice implements Dialog {
		public final String title;
		public final String text;
		public final String button;
		public final Object result;
		public final Object extra;

		public Notice(String title, String text, String button, Object result, Object extra) {
			this.title = title;
			this.text = text;
			this.button = button;
			this.result = result;
			this.extra = extra;
		}
	}

	/** "The order was cancelled", with the reason when there is one. */
	public static Dialog create(Environment environment, Cancellation.Details cancellation, Object result, Object extra) {
		String title = environment.getString("order_details_cancelled_title", "Order cancelled");
		// The reason is turned into text with String.valueOf. A missing cancellation or reason
		// gives no text.
		String text = cancellation == null || cancellation.reason == null ? null : String.valueOf(cancellation.reason);
		if (cancellation != null && cancellation.reference != null) {
			// The reference goes on its own line after the reason. For example, reason "No driver"
			// and reference "R7" give "No driver\nR7"; with no reason, it is just "R7".
			text = (text == null ? "" : text + "\n") + cancellation.reference;
		}
		return new Notice(title, text, environment.getString("order_details_ok", "OK"), result, extra);
	}
}
