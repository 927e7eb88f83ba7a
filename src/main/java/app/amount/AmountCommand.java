/*
 * A command to the default-tip view; its only type, SHOW_AMOUNT, carries the amount.
 */
package app.amount;

import ui.ViewCommand;

/** What the default-tip screen shows: SHOW_AMOUNT (Double). */
public class AmountCommand extends ViewCommand {
	public enum Type {
		SHOW_AMOUNT
	}

	public AmountCommand(Type type, Object payload) {
		super(type, payload);
	}
}
