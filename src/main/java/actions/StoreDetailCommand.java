/*
 * Adds no state or behaviour; it only forwards the type and payload to PlaceEditEvent.
 */
package actions;

import app.screenevents.PlaceEditEvent;

/** The saved-place form's event under the name its view presenter uses (Type is PlaceEditEvent.Type). */
public class StoreDetailCommand extends PlaceEditEvent {
	public StoreDetailCommand(Type type, Object payload) {
		super(type, payload);
	}
}
