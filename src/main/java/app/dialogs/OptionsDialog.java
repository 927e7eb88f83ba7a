/*
 * Holds an options dialog's parts for the code that shows it. The constructor only stores them,
 * checking nothing.
 */
package app.dialogs;

import cb.DialogButton;

import java.util.List;
import java.util.function.Supplier;

/** A choice: a title, the main button, further options, a message (and an optional dismiss button). */
public class OptionsDialog implements Dialog {
	public final Supplier<?> title;
	public final List<DialogButton> options;
	public final DialogButton main;
	public final Supplier<?> message;
	public final DialogButton dismiss;

	public OptionsDialog(Supplier<?> title, List<DialogButton> options, DialogButton main, Supplier<?> message, DialogButton dismiss) {
		this.title = title;
		// The options list is kept by reference, not copied.
		this.options = options;
		this.main = main;
		this.message = message;
		this.dismiss = dismiss;
	}
}
