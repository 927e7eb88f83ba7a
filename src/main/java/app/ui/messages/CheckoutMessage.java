/*
 * The type and payload go unchanged to ui.ViewCommand; REQUEST_LOCATION_SERVICES is the only type.
 */
package app.ui.messages;

/** What the place picking screen tells its view besides its waypoint messages. */
public class CheckoutMessage extends ui.ViewCommand {
	public enum Type {
		REQUEST_LOCATION_SERVICES
	}

	public CheckoutMessage(Type type, Object payload) {
		super(type, payload);
	}
}
