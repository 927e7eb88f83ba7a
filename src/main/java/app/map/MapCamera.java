/*
 * Remembers the latest requested target and moves the attached map view to it. A target set before
 * any view is attached is replayed when one is.
 */
package app.map;

import maps.StandInMapView;

import model.Query;

/**
 * The map's camera: moves the attached map view; a move asked for before a view is attached is
 * applied when one is.
 */
public class MapCamera {
	public StandInMapView view;
	public boolean enabled;
	public Query target;

	public void enable() {
		enabled = true;
	}

	public void disable() {
		enabled = false;
	}

	public void attach(StandInMapView view) {
		this.view = view;
		// This is the replay: a target set while no view was present is applied here. Attaching
		// null just forgets the view.
		if (view != null && target != null) {
			view.moveCamera(target.latitude, target.longitude);
		}
	}

	public void moveTo(Query location, boolean animate) {
		// The target is stored first, even with no view. A null location clears it, so a later
		// attach won't move the camera.
		target = location;
		if (view != null && location != null) {
			view.moveCamera(location.latitude, location.longitude);
		}
	}

	/** The camera's moves: idle is true while a move waits for the camera to come to rest. */
	public final State state = new State();

	public static class State {
		/**
		 * createDefault(false) gives new subscribers false until a value is pushed.
		 */
		public final io.reactivex.subjects.BehaviorSubject<Boolean> idle = io.reactivex.subjects.BehaviorSubject.createDefault(false);
	}
}
