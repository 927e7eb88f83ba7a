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
		model.PlaceSelectionCallback.pick(point);
		screen.post(new MapSelectMessage(MapSelectMessage.Command.ENABLE_CONFIRM, point.location != null));
	}
}
