/*
 * Pairs a button's action with its label text; both fields are final and set once in the
 * constructor.
 */
package actions;

import buttons.ActionBinding;

/** One button of a dialog: what it does (an action or a result) and how it is labelled. */
public class ActionWrapper {
	public final Object action;
	public final ActionBinding.Text text;

	public ActionWrapper(Object action, ActionBinding.Text text) {
		this.action = action;
		this.text = text;
	}
}
