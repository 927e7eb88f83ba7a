/*
 * Pairs a type with a value; the class puts no rule on what the value holds.
 */
package app.ui.command;

/** A command of a screen; CUSTOM carries the screen's own command as its value. */
public class ScreenCommand {
	public final Type type;
	public final Object value;

	public ScreenCommand(Type type, Object value) {
		this.type = type;
		this.value = value;
	}

	public enum Type {
		CLOSE,
		CUSTOM
	}
}
