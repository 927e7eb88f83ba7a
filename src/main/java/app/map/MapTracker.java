/*
 * Subscribes the controller's onLocation to a location stream on start and disposes that
 * subscription on stop.
 */
package app.map;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import model.Query;

/** Feeds the device's location fixes to the map while started. */
public class MapTracker {
	public final MapController controller;
	public final Observable<Query> locations;
	public boolean started;
	public Disposable subscription;

	public MapTracker(MapController controller, Observable<Query> locations) {
		this.controller = controller;
		this.locations = locations;
	}

	public void start() {
		// The null check means a second start never adds another subscription.
		if (subscription == null) {
			subscription = locations.subscribe(controller::onLocation);
		}
	}

	public void stop() {
		started = false;
		if (subscription != null) {
			subscription.dispose();
			// Clearing the reference lets a later start subscribe afresh.
			subscription = null;
		}
	}
}
