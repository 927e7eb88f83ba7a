/*
 * Wallet transactions view event: an enum type plus an optional payload, which SELECT_FILTER uses
 * for the chosen filter.
 */
package events;

/**
 * What the wallet transactions view reports: EXIT closes the screen, SELECT_FILTER carries the
 * chosen app.entry.EventType, LOAD_MORE asks the backend for the wallet's next (older) page.
 */
public class TransactionsEvent extends UiEvent<TransactionsEvent.Type> {
	public TransactionsEvent(Type type, Object payload) {
		super(type, payload);
	}

	public enum Type {
		EXIT,
		SELECT_FILTER,
		LOAD_MORE
	}
}
