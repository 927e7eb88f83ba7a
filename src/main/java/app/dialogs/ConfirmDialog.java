/*
 * Holds a confirm dialog's title and message suppliers and its two buttons for the code that shows
 * it. The constructor stores them and checks nothing.
 */
package app.dialogs;

import cb.DialogButton;

import java.util.function.Supplier;

/** A question with a confirming button (and an optional second one). */
public class ConfirmDialog implements Dialog {
	public final Supplier<?> title;
	public final Supplier<?> message;
	public final DialogButton confirm;
	public final DialogButton cancel;

	public ConfirmDialog(Supplier<?> title, Supplier<?> message, DialogButton confirm, DialogButton cancel) {
		this.title = title;
		this.message = message;
		this.confirm = confirm;
		this.cancel = cancel;
	}
}
