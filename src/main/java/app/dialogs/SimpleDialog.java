/*
 * Holds a message dialog's title, message and up to two actions for the code that shows it. The
 * constructor only stores them.
 */
package app.dialogs;

import actions.ActionWrapper;

/** A message dialog: a title, a message and its one action (and an optional second one). */
public class SimpleDialog implements Dialog {
	public final Object title;
	public final Object message;
	public final ActionWrapper action;
	public final ActionWrapper secondaryAction;

	public SimpleDialog(Object title, Object message, ActionWrapper action, ActionWrapper secondaryAction) {
		this.title = title;
		this.message = message;
		this.action = action;
		this.secondaryAction = secondaryAction;
	}
}
