/*
 * Receives a point picked on the map, stores it on the waypoint as a Message wrapping a new
 * ProfileData, and posts to the checkout presenter whether the pick may be confirmed. Confirming
 * is enabled only when the point has a location.
 */
package model;

import app.checkout.CheckoutPresenter;

import messages.WaypointMessage;

/** Tells the place picking screen that a point was placed on the map: it may be confirmed. */
public class PlaceSelectionCallback implements map.WaypointMapController.Callback {
	public final CheckoutPresenter screen;

	public PlaceSelectionCallback(CheckoutPresenter screen) {
		this.screen = screen;
	}

	@Override
	public void onPicked(waypoints.Waypoint point) {
		// pick runs first so point.value is already set when the presenter handles the message.
		pick(point);
		screen.post(new WaypointMessage(WaypointMessage.Type.ENABLE_CONFIRM, point.location != null));
	}

	/** Hands the picked place back on the point (its value): the point with its address line once known. */
	public static void pick(waypoints.Waypoint point) {
		// The ProfileData starts with the point's current message as its address; the same object
		// is later updated in place.
		ProfileData place = new ProfileData(point.location);
		place.address = point.message;
		point.value = new Message(place);
		if (point.resolution != null) {
			// The address is replaced when the resolution emits; errors are swallowed, so the
			// address then stays as point.message.
			point.resolution.subscribe(resolved -> place.address = resolved.message, error -> {
			});
		}
	}
}
