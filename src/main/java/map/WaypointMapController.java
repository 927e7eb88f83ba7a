/*
 * A map controller bound to one slot of a waypoint list. When the camera settles after the user
 * has moved it, place writes a new manual waypoint at that spot into the slot, or appends one when
 * the slot is past the end. While the point's address resolves, moving is true, and the point is
 * reported to the callback. bind and the screen-observer hooks attach the view, unbind detaches
 * it, and release destroys the controller.
 */
package map;

import app.map.MapCamera;
import app.map.MapController;
import app.navigation.Screen;
import app.passenger.PassengerScreen;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import model.GeoPoint;
import model.Query;

import waypoints.Waypoint;
import waypoints.WaypointList;

/**
 * The map of a place picking screen: a drag of the map by the user places the point of slot index
 * at the map's centre (its address line is looked up meanwhile: moving is true).
 */
public class WaypointMapController extends MapController implements lifecycle.Bindable<Object>, app.lifecycle.ScreenObserver<Screen> {
	/** Told of each point placed on the map. */
	public interface Callback {
		void onPicked(Waypoint point);
	}

	/**
	 * The slot to fill; any index at or past the list's size makes place append instead.
	 */
	public final int index;
	public final WaypointList waypoints;
	public final Callback callback;
	/** Where the point was last put (the user's location on start). */
	public Query waypointLocation;
	/** True while the placed point's address line is looked up. */
	public final BehaviorSubject<Boolean> moving = BehaviorSubject.createDefault(false);

	public WaypointMapController(int index, WaypointList waypoints, Observable<Query> locations, Callback callback) {
		// The base controller gets an observable that never emits, a new MapCamera and the given
		// location stream.
		super(Observable.never(), new MapCamera(), locations, true, false);
		this.index = index;
		this.waypoints = waypoints;
		this.callback = callback;
	}

	public WaypointMapController(int index, waypoints.PlaceWaypointList waypoints, waypoints.RouteController routeController,
			api.ApiServices services, Callback callback) {
		// The location stream is what the route controller's tracker emits.
		this(index, waypoints, routeController.tracker.observe(), callback);
	}

	@Override
	public void onCameraIdle(double latitude, double longitude, boolean byUser) {
		super.onCameraIdle(latitude, longitude, byUser);
		// Only a camera stop caused by the user places a point; any other stop reaches just the
		// base class.
		if (byUser) {
			place(latitude, longitude);
		}
	}

	/** Puts the slot's point at the location. */
	public void place(double latitude, double longitude) {
		waypointLocation = new Query(latitude, longitude, null);
		Waypoint point = createPoint(new GeoPoint(latitude, longitude));
		// Marked manual before it enters the list, so list listeners already see the flag.
		point.manual = true;
		// Example: with two points, index 1 replaces the second point with a Location change,
		// while index 2 or more appends.
		if (index < waypoints.size()) {
			waypoints.set(index, point, WaypointList.ChangeType.Location);
		} else {
			waypoints.add(point);
		}
		// A point with no resolution leaves moving unchanged. Otherwise moving turns true now and
		// back to false on success, error or completion.
		if (point.resolution != null) {
			moving.onNext(true);
			point.resolution.subscribe(resolved -> {
				moving.onNext(false);
				// The position is looked up again because the point may have moved or been removed
				// while its address resolved; if it is gone, no change is sent.
				int at = waypoints.items.indexOf(point);
				if (at >= 0) {
					waypoints.notifyChanged(at, point, WaypointList.ChangeType.AddressLine);
				}
			}, error -> moving.onNext(false), () -> moving.onNext(false));
		}
		// Called once the subscription is made, so the address may still be unresolved.
		callback.onPicked(point);
	}

	/** The point to put in the slot (a new one; its address line is looked up). */
	public Waypoint createPoint(GeoPoint at) {
		// Delegates to the list's create, so the list builds the point and decides how its address
		// is resolved.
		return waypoints.create(at);
	}

	@Override
	public void bind(Object view) {
		// A view of any other type is ignored, and the current attachment stays as it was.
		if (view instanceof PassengerScreen) {
			attachView((PassengerScreen) view);
		}
	}

	@Override
	public void unbind() {
		attachView(null);
	}

	@Override
	public void onAttached(Screen view) {
		// The screen lifecycle hooks go through bind and unbind, so the same type check applies.
		bind(view);
	}

	@Override
	public void onDetached(Screen view) {
		unbind();
	}

	/** Stops following the location and leaves the view. */
	public void release() {
		destroy();
	}
}
