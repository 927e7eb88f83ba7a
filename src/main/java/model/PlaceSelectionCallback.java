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
		// The picked place the screen hands back: the point with its address line once known.
		model.ProfileData place = new model.ProfileData(point.location);
		place.address = point.message;
		point.value = new model.Message(place);
		if (point.resolution != null) {
			point.resolution.subscribe(resolved -> place.address = resolved.message, error -> {
			});
		}
		screen.post(new WaypointMessage(WaypointMessage.Type.ENABLE_CONFIRM, point.location != null));
	}
}
