/*
 * Converts an enum kind of any type into a TransactionsMessage type by its name and wraps the
 * payload; the shared instance holds no state.
 */
package screens;

import java.util.function.BiFunction;

import messages.TransactionsMessage;

/** Builds the transactions screen's messages: (kind, payload); a kind of another enum is matched by name. */
public final class TransactionsMessageFactory implements BiFunction<Enum<?>, Object, TransactionsMessage> {
	public static final TransactionsMessageFactory INSTANCE = new TransactionsMessageFactory();

	@Override
	public TransactionsMessage apply(Enum<?> kind, Object payload) {
		// valueOf throws IllegalArgumentException when the kind's name is not a
		// TransactionsMessage.Type constant, and a null kind throws NullPointerException.
		return new TransactionsMessage(TransactionsMessage.Type.valueOf(kind.name()), payload);
	}
}
