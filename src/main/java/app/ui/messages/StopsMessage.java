/*
 * Builds stopflow.StopsActionEvent values; the one-argument constructor gives the same message
 * with a null payload.
 */
package app.ui.messages;

/** What the stops screen tells its view (the view's stopflow.StopsActionEvent; Type is inherited). */
public class StopsMessage extends stopflow.StopsActionEvent {
	public StopsMessage(Type type, Object payload) {
		super(type, payload);
	}

	public StopsMessage(Type type) {
		super(type, null);
	}
}
