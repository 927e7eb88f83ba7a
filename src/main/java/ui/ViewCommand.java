/*
 * Immutable command from a screen to its view presenter, made of an enum kind and any payload
 * object.
 */
package ui;

/**
 * A message a screen hands to its view presenter: a kind (an enum constant) and its payload.
 */
public class ViewCommand {
	public final Enum<?> type;
	public final Object payload;

	public ViewCommand(Enum<?> type, Object payload) {
		this.type = type;
		this.payload = payload;
	}

	@Override
	public String toString() {
		// Used for logs, for example SHOW_PROGRESS(true). A null payload prints as null.
		return type + "(" + payload + ")";
	}
}
