package waypoints;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import model.GeoPoint;

/** The ride's points in order; every change is reported on changes(). */
public class WaypointList implements Waypoints {
	public final List<Waypoint> items = new ArrayList<>();
	public final PublishSubject<WaypointList> changes = PublishSubject.create();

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
}
