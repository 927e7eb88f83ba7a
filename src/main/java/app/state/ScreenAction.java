/*
 * Pairs an untyped action type with its payload; both are fixed at construction.
 */
package app.state;

/**
 * An app-wide action a screen reports (Factory.actions carries them).
 */
public class ScreenAction {
	public final Object type;
	public final Object payload;

	public ScreenAction(Object type, Object payload) {
		this.type = type;
		this.payload = payload;
	}
}
