/*
 * Lists the transactions screen's command kinds and has no instances.
 */
package uicommands;

/** The transactions screen's command kinds under the name app.payment.UiCommand uses (same order as messages.TransactionsMessage.Type). */
public final class TransactionsCommand {
	/**
	 * Adding or moving a constant here needs the same change in messages.TransactionsMessage.Type
	 * to keep their orders matching.
	 */
	public enum Type {
		SET_FILTER,
		SHOW_TRANSACTIONS,
		SHOW_PROGRESS
	}

	private TransactionsCommand() {
	}
}
