/*
 * Maps each Kind to the DefaultDetailsEvent type at the same ordinal, so EXIT gives values()[0]
 * and SUBMIT_PICKUP_DETAILS gives values()[1].
 */
package results;

import app.events.DefaultDetailsEvent;

/** The pickup details form's events under the kind names the form builds them with (by ordinal). */
public class ScreenResult extends DefaultDetailsEvent {
	public enum Kind {
		EXIT,
		SUBMIT_PICKUP_DETAILS
	}

	public ScreenResult(Kind kind, Object payload) {
		super(DefaultDetailsEvent.Type.values()[kind.ordinal()], payload);
	}
}
