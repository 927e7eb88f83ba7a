/*
 * An immutable pair of type and payload, with a toString that shows both.
 */
package actions;

/**
 * A command a screen hands to its view: a type and a payload.
 */
public class ViewCommand {
	public final Object type;
	public final Object payload;

	public ViewCommand(Object type, Object payload) {
		this.type = type;
		this.payload = payload;
	}

	@Override
	public String toString() {
		// Prints as type(payload), so SHOW with payload 3 gives SHOW(3), and a null payload prints
		// as null.
		return type + "(" + payload + ")";
	}
}
