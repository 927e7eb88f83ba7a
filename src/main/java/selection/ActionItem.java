/*
 * Pairs a dialog button's config with the supplier that runs when that choice is made.
 */
package selection;

import buttons.DialogButton;

import java.util.function.Supplier;

import results.ActionResult;

/**
 * One choice of a selection dialog: the action run when it is chosen and its button's look.
 */
public class ActionItem {
	public final Supplier<ActionResult> action;
	public final DialogButton.Config config;

	public ActionItem(Supplier<ActionResult> action, DialogButton.Config config) {
		this.action = action;
		this.config = config;
	}

	/** Runs the action (what choosing it in the dialog does). */
	public ActionResult select() {
		// Calls the supplier on every select, so choosing twice runs the action twice.
		return action.get();
	}
}
