/*
 * An Event for the route fields. The focus types carry a Boolean value and the value-changed types
 * carry a String.
 */
package app.events;

/**
 * What the route fields report: a field got or lost focus (value Boolean) or its text changed
 * (value String).
 */
public class RouteViewEvent extends Event {
	public RouteViewEvent(Type type, Object value) {
		super(type, value);
	}

	public enum Type {
		PICKUP_FOCUS_CHANGED,
		PICKUP_VALUE_CHANGED,
		DESTINATION_FOCUS_CHANGED,
		DESTINATION_VALUE_CHANGED
	}
}
