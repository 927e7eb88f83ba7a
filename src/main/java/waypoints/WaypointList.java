/*
 * Holds the ride's points in a plain list and reports changes in two ways. Every mutation emits
 * the whole list on changes, seen through observe. Only the typed set and async address results
 * also call the Waypoints listeners with the index and kind of change. Factory methods build
 * points and, when a geocoder is set, start address lookups that fill message later.
 */
package waypoints;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import model.GeoPoint;

/** The ride's points in order; every change is reported on changes(). */
public class WaypointList implements Waypoints {
	public final List<Waypoint> items = new ArrayList<>();
	/**
	 * observe prefixes this subject with the list itself, so new subscribers get the current list
	 * first.
	 */
	public final PublishSubject<WaypointList> changes = PublishSubject.create();

	/** How a point changed (the views redraw that part). */
	public enum ChangeType {
		Location,
		AddressLine,
		RelativeAddressLine,
		/** The point was replaced or removed as a whole. */
		Everything
	}

	public final List<Waypoints.Listener> listeners = new ArrayList<>();

	public void addListener(Waypoints.Listener listener) {
		listeners.add(listener);
	}

	/** Looks up the address lines of new points (null: none are looked up). */
	public location.GeocodingService geocoder;
	/** The app state: the user's last location is where a booking starts. */
	public app.state.AppState state;

	public WaypointList() {
	}

	public WaypointList(location.GeocodingService geocoder, app.state.AppState state) {
		this.geocoder = geocoder;
		this.state = state;
	}

	/** A point at an address. */
	public Waypoint createWaypoint(app.model.Address address) {
		return new Waypoint(address.line, address.point);
	}

	/** The pickup at the user's location (empty while none is known); its line is looked up. */
	public Waypoint createStart() {
		// The pickup starts at the app state's pickup location; without state or a location, it is
		// an empty point.
		model.Query at = state != null ? state.pickupState.location : null;
		if (at == null) {
			return createEmpty();
		}
		Waypoint start = new Waypoint(null, new GeoPoint(at.latitude, at.longitude));
		if (geocoder != null) {
			// The index is looked up only when the address arrives, since the point may have moved
			// or not been added yet. If it is not in the list, message is still set but no
			// listener is told. A failed lookup leaves message null.
			geocoder.geocode(start.location).subscribe(info -> {
				start.message = info.address;
				int index = items.indexOf(start);
				if (index >= 0) {
					notifyChanged(index, start, ChangeType.AddressLine);
				}
			}, error -> {
			});
		}
		return start;
	}

	public void notifyChanged(int index, Waypoint waypoint, ChangeType type) {
		// Listeners are iterated over a copy, so one may add or remove listeners while being
		// notified.
		for (Waypoints.Listener listener : new ArrayList<>(listeners)) {
			listener.onLocationChanged(index, waypoint, type);
		}
		// Listeners hear the specific change first, then the change stream gets the whole list.
		notifyChanged();
	}

	/** A point at a location; its address line is looked up, and its resolution emits it once known. */
	public Waypoint create(model.ProfileKey at) {
		Waypoint point = new Waypoint(null, new GeoPoint(at.latitude, at.longitude));
		if (geocoder != null) {
			// resolution exists only when a lookup runs. It emits the point on success and
			// completes empty on failure, so waiters never see an error.
			point.resolution = io.reactivex.subjects.MaybeSubject.create();
			point.lookup = geocoder.geocode(point.location).subscribe(info -> {
				point.message = info.address;
				point.resolution.onSuccess(point);
			}, error -> point.resolution.onComplete());
		}
		return point;
	}

	public int size() {
		return items.size();
	}

	@Override
	public int count() {
		return items.size();
	}

	public Waypoint get(int index) {
		return items.get(index);
	}

	/**
	 * add, insert, plain set and remove only emit on changes; Waypoints listeners are not called
	 * for them.
	 */
	public void add(Waypoint waypoint) {
		items.add(waypoint);
		notifyChanged();
	}

	public void insert(int index, Waypoint waypoint) {
		items.add(index, waypoint);
		notifyChanged();
	}

	public void set(int index, Waypoint waypoint) {
		items.set(index, waypoint);
		notifyChanged();
	}

	/** Puts the point at the index; listeners are told what changed. */
	public void set(int index, Waypoint waypoint, ChangeType type) {
		items.set(index, waypoint);
		notifyChanged(index, waypoint, type);
	}

	public Waypoint remove(int index) {
		Waypoint removed = items.remove(index);
		notifyChanged();
		return removed;
	}

	public Waypoint createEmpty() {
		return new Waypoint();
	}

	/** The located points, in order (empty slots left out). */
	public List<GeoPoint> points() {
		// Empty slots are skipped, so the result can be shorter than the list and its indexes need
		// not match slot indexes.
		List<GeoPoint> points = new ArrayList<>();
		for (Waypoint waypoint : items) {
			if (waypoint.location != null) {
				points.add(waypoint.location);
			}
		}
		return points;
	}

	public void notifyChanged() {
		changes.onNext(this);
	}

	public Observable<WaypointList> observe() {
		return changes.startWith(this);
	}

	/** True while a screen edits the points on the map. */
	public boolean editing;

	public void setEditing(boolean editing) {
		this.editing = editing;
	}
}
