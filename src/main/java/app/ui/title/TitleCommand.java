/*
 * Holds a type and an untyped payload in final fields, so readers cast the payload themselves.
 */
package app.ui.title;

/** A command to a screen's title: SHOW_FULL_TITLE (payload Boolean). */
public class TitleCommand {
	public final Type type;
	public final Object payload;

	public TitleCommand(Type type, Object payload) {
		this.type = type;
		this.payload = payload;
	}

	public enum Type {
		SHOW_FULL_TITLE
	}
}
