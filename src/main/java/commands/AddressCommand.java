/*
 * Each command is a Type plus an untyped payload handed to ViewCommand; nothing here ties a
 * payload class to a type.
 */
package commands;

/** What the address screen tells its view: progress, the suggestions, the typed text. */
public class AddressCommand extends ui.ViewCommand {
	public enum Type {
		SHOW_PROGRESS,
		SHOW_HINTS,
		SET_ADDRESS_VALUE
	}

	public AddressCommand(Type type, Object payload) {
		super(type, payload);
	}
}
