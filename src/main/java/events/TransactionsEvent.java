package events;

/**
 * What the wallet transactions view reports: EXIT closes the screen, SELECT_FILTER carries the
 * chosen app.entry.EventType, SEND_STATEMENT asks the backend for the wallet's statement.
 */
public class TransactionsEvent extends UiEvent<TransactionsEvent.Type> {
	public TransactionsEvent(Type type, Object payload) {
		super(type, payload);
	}

	public enum Type {
		EXIT,
		SELECT_FILTER,
		SEND_STATEMENT
	}
}
