/*
 * Adds no behaviour to DefaultDetailsEvent; it only gives the submit its own class.
 */
package effects;

import app.events.DefaultDetailsEvent;

/** The details form's submit, as DispatchFunction builds it from the form's fields. */
public class SubmitAction extends DefaultDetailsEvent {
	public SubmitAction(Type type, Object payload) {
		super(type, payload);
	}
}
