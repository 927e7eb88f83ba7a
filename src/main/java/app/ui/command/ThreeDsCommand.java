/*
 * Pairs a type with an optional payload; the one-argument constructor leaves payload null for
 * commands that carry no data.
 */
package app.ui.command;

/** What the 3-D Secure screen tells its view: open the bank page, ask to cancel, show the back button. */
public class ThreeDsCommand implements app.actor.ActorCommand {
	public final Type type;
	public final Object payload;

	public ThreeDsCommand(Type type) {
		this(type, null);
	}

	public ThreeDsCommand(Type type, Object payload) {
		this.type = type;
		this.payload = payload;
	}

	public enum Type {
		OPEN_URL,
		SHOW_CANCEL_3DS_DIALOG,
		SHOW_BACK_BUTTON
	}
}
