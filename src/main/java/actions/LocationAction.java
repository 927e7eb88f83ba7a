/*
 * Has one event type, for a location-services result carried in the payload.
 */
package actions;

import events.UiEvent;

/** A location event of a screen. */
public class LocationAction extends UiEvent<LocationAction.Type> {
	public LocationAction(Type type, Object payload) {
		super(type, payload);
	}

	public enum Type {
		PROCESS_LOCATION_SERVICES_RESULT
	}
}
