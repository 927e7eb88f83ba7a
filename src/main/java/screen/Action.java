/*
 * Thin UiEvent subclass passing type and payload unchanged to its parent.
 */
package screen;

/** An action a screen's view reports: its type and what it carries. */
public class Action extends events.UiEvent<Object> {
	public Action(Object type, Object payload) {
		super(type, payload);
	}
}
