/*
 * An Event with the single type SELECT_HINT and a value given by the caller.
 */
package app.screenevents;

/** A tap on a hint of the screen. */
public class HintEvent extends app.events.Event {
	public HintEvent(Type type, Object value) {
		super(type, value);
	}

	public enum Type {
		SELECT_HINT
	}
}
