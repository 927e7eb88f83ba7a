/*
 * Holds what an action sheet shows: its buttons, the cancel button, an optional title supplier and
 * a message. It also holds the Runnable for dismissal. The constructor only stores these values.
 */
package app.dialogs;

import cb.ButtonItem;

import java.util.List;

/** A sheet of buttons with a cancel button below; dismiss runs when it is closed without a choice. */
public class ActionSheet implements Dialog {
	public final Runnable dismiss;
	public final List<ButtonItem> buttons;
	public final ButtonItem cancelButton;
	/** The title's text (a supplier; null text: no title). */
	public final java.util.function.Supplier title;
	public final Object message;

	public ActionSheet(Runnable dismiss, List<ButtonItem> buttons, ButtonItem cancelButton, java.util.function.Supplier title, Object message) {
		this.dismiss = dismiss;
		// The list is kept by reference, not copied, so later changes the caller makes to it
		// appear in the sheet.
		this.buttons = buttons;
		this.cancelButton = cancelButton;
		this.title = title;
		this.message = message;
	}
}
