/*
 * Connects the home map and its OrderPresenter screen: locations() exposes the screen host's
 * location stream, onLocation stores each location as the pickup location in the app state, and
 * onCameraIdle records where the camera came to rest.
 */
package app.model;

import app.checkout.OrderPresenter;

import io.reactivex.Observable;

import model.Query;

/** What the home map hears from its screen (the location fixes) and tells it (camera moves). */
public class MapCallback {
	public final OrderPresenter screen;
	public double latitude;
	public double longitude;

	public MapCallback(OrderPresenter screen) {
		this.screen = screen;
	}

	public Observable<Query> locations() {
		return screen.host.locations;
	}

	/** The user's location is where a booking starts. */
	public void onLocation(Query fix) {
		((app.state.AppState) screen.getState()).pickupState.location = fix;
	}

	public void onCameraIdle(double latitude, double longitude, boolean byUser) {
		// The byUser flag is ignored; only the last camera centre is kept.
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
