/*
 * A UiEvent keyed by any enum constant; it only forwards the type and payload.
 */
package app.mvp;

/** An event a view reports: its kind (an enum constant) and an optional payload. */
public class UserAction extends events.UiEvent<Enum<?>> {
	public UserAction(Enum<?> type, Object payload) {
		super(type, payload);
	}
}
