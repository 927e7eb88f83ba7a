/*
 * An Action with a type and a value, exposed under the name Event.
 */
package app.events;

/**
 * A view action read by the function holders (type and value).
 */
public class Event extends actions.Action {
	public Event(Object type, Object value) {
		super(type, value);
	}
}
