/*
 * An immutable pair of an event name and its w9.EventParams, stored as given.
 */
package app.dispatch;

/** A named event with its parameters. */
public class EventMessage {
	public final String name;
	public final w9.EventParams params;

	public EventMessage(String name, w9.EventParams params) {
		this.name = name;
		this.params = params;
	}
}
