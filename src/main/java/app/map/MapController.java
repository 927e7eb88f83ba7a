/*
 * Connects a location stream, a camera and a map view. MapTracker pushes fixes into onLocation,
 * which stores the fix, informs the callback, redraws the user marker and moves the camera while
 * following. moveTo and user camera drags clear following, refresh(true, ..) restores it, and an
 * active flow manager suspends it. setup and attachView swap the view and re-register the camera
 * listener; destroy stops the tracker and detaches the view.
 */
package app.map;

import android.content.res.Resources;

import app.model.MapCallback;
import app.passenger.PassengerScreen;
import app.util.FlowManager;

import maps.StandInMapView;

import model.Query;

/**
 * The home map: shows the user's location and, while following, keeps the camera on it (a drag
 * by the user stops following; refresh(true, ..) resumes it). The map view is the stand-in map of
 * the attached screen.
 */
public class MapController implements StandInMapView.CameraListener {
	public static final String USER_MARKER = "user";
	public final Resources resources;
	public final MapCamera camera;
	public final MapCallback callback;
	public final FlowManager flowManager;
	public final MapTracker tracker;
	public MapSettings settings = new MapSettings();
	public StandInMapView view;
	/** The last known location of the user. */
	public Query location;
	public boolean following = true;
	public boolean tracking;

	public MapController(Resources resources, MapCamera camera, MapCallback callback, FlowManager flowManager) {
		this.resources = resources;
		this.camera = camera;
		this.callback = callback;
		this.flowManager = flowManager;
		// The tracker is only built here, not started, so fixes arrive only after tracker.start().
		this.tracker = new MapTracker(this, callback.locations());
	}

	/**
	 * A map of its own (a place picking screen's): it follows the location fixes of locations
	 * while the lifecycle is resumed; the view comes with setup or attachView.
	 */
	public MapController(io.reactivex.Observable<app.lifecycle.LifecycleEvent> lifecycle, MapCamera camera,
			io.reactivex.Observable<Query> locations, boolean showUser, boolean follow) {
		// There are no resources here. The callback only supplies the given stream and ignores
		// fixes, and a fresh FlowManager is used.
		this(null, camera, new MapCallback(null) {
			@Override
			public io.reactivex.Observable<Query> locations() {
				return locations;
			}

			@Override
			public void onLocation(Query fix) {
			}
		}, new FlowManager());
		following = follow;
		if (showUser) {
			// Only with showUser is the location stream subscribed; otherwise this constructor
			// starts nothing.
			tracker.start();
		}
	}

	/** The map view a screen's view hands over when its map is ready. */
	public static class MapSetup {
		public final StandInMapView view;

		public MapSetup(StandInMapView view) {
			this.view = view;
		}
	}

	/** Takes the map view of the setup (tracking: heading-up). */
	public void setup(MapSetup setup, boolean tracking) {
		setTracking(tracking);
		// The listener is removed from the old view before the swap, so the old view can't keep
		// reporting camera moves here.
		if (view != null) {
			view.removeCameraListener(this);
		}
		view = setup != null ? setup.view : null;
		// Called even with null, so the camera drops its old view and keeps later targets for the
		// next attach.
		camera.attach(view);
		if (view != null) {
			view.addCameraListener(this);
			// Draws the last known fix on the new view at once instead of waiting for the next
			// fix.
			showUser();
		}
	}

	/** Heading-up tracking of the camera (off on the home map). */
	public void setTracking(boolean tracking) {
		this.tracking = tracking;
	}

	public boolean isFollowing() {
		// An active flow suspends following without clearing the flag, so following holds again
		// once the flow is no longer active.
		return following && !flowManager.isActive();
	}

	/** A new fix of the user's location. */
	public void onLocation(Query fix) {
		location = fix;
		callback.onLocation(fix);
		showUser();
		if (isFollowing()) {
			// Example: with following true and no active flow, a fix moves the camera. After a
			// user drag, following is false, so the camera stays put while the marker still moves.
			camera.moveTo(fix, true);
		}
	}

	/** Moves the camera to the location (null: stays). */
	public void showLocation(Query target) {
		if (target != null) {
			// A null target leaves the camera where it is.
			camera.moveTo(target, true);
		}
	}

	public void moveTo(Query target) {
		// An explicit move ends following; otherwise the next fix in onLocation would pull the
		// camera back to the user.
		following = false;
		showLocation(target);
	}

	/** Redraws the user marker; with follow the camera follows the user again. */
	public void refresh(boolean follow, boolean animate) {
		if (follow) {
			following = true;
			// With no fix yet, following is turned on but the camera waits for the first fix in
			// onLocation.
			if (location != null) {
				camera.moveTo(location, animate);
			}
		}
		showUser();
	}

	public void showUser() {
		// Both a view and a fix are needed; if either is missing, nothing is drawn.
		if (view != null && location != null) {
			view.setMarker(USER_MARKER, location.latitude, location.longitude, settings.userLabel);
		}
	}

	/** The screen's view came (or went, with null). */
	public void attachView(PassengerScreen screen) {
		if (view != null) {
			view.removeCameraListener(this);
		}
		view = screen != null ? screen.getMapView() : null;
		camera.attach(view);
		if (view != null) {
			view.addCameraListener(this);
			showUser();
		}
	}

	@Override
	public void onCameraIdle(double latitude, double longitude, boolean byUser) {
		if (byUser) {
			// Only user gestures end following; a camera that comes to rest after a programmatic
			// move keeps it.
			following = false;
		}
		callback.onCameraIdle(latitude, longitude, byUser);
	}

	public void destroy() {
		// Stopping the tracker ends the subscription. attachView(null) then unhooks the listener
		// and clears the camera's view.
		tracker.stop();
		attachView(null);
	}
}
