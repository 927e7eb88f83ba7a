package app.core;

import app.checkout.MapSelectPresenter;

import app.messages.MapSelectMessage;

/** Tells the map selection screen that its point was placed: it may be confirmed. */
public class PresenterCallback implements map.WaypointMapController.Callback {
	public final MapSelectPresenter screen;

	public PresenterCallback(MapSelectPresenter screen) {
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
		screen.post(new MapSelectMessage(MapSelectMessage.Command.ENABLE_CONFIRM, point.location != null));
	}
}
