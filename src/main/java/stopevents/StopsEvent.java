/*
 * Adds nothing to its superclass; the constructor passes type and payload straight through.
 */
package stopevents;

/** The stops view's event (the one app.ui.events.StopsEvent, under the name the view imports). */
public class StopsEvent extends app.ui.events.StopsEvent {
	public StopsEvent(Type type, Object payload) {
		super(type, payload);
	}
}
