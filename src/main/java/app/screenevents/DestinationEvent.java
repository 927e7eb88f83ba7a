/*
 * A RouteViewEvent subclass that adds nothing; it only passes the type and value to the parent
 * constructor.
 */
package app.screenevents;

/**
 * The route fields' events under the name the destination helpers use (its Type is
 * RouteViewEvent.Type).
 */
public class DestinationEvent extends app.events.RouteViewEvent {
	public DestinationEvent(Type type, Object value) {
		super(type, value);
	}
}
