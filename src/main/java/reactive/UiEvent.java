/*
 * Fixes the generic events.UiEvent to Object payloads and passes type and payload straight
 * through.
 */
package reactive;

/** What the checkout view reports: a type and its payload. */
public class UiEvent extends events.UiEvent<Object> {
	public UiEvent(Object type, Object payload) {
		super(type, payload);
	}
}
