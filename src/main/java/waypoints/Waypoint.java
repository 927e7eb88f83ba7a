package waypoints;

import model.GeoPoint;
import model.ProfileKey;

/**
 * One point of the ride (slot 0 is the pickup, the last the destination): where it is and the
 * address line shown for it (message; null while the slot is still empty).
 */
public class Waypoint {
	public String message;
	public GeoPoint location;
	/** The place the point was taken from (a saved place, a suggestion), if any. */
	public Object value;

	public Waypoint() {
	}

	public Waypoint(String message, GeoPoint location) {
		this.message = message;
		this.location = location;
	}

	public ProfileKey getProfileKey() {
		return location;
	}

	/** An address line given relative to a known place ("near ..."); null for none. */
	public String relativeAddress;

	public boolean hasRelativeAddress() {
		return relativeAddress != null;
	}

	public boolean isEmpty() {
		return location == null;
	}

	public Waypoint copy() {
		Waypoint copy = new Waypoint(message, location);
		copy.value = value;
		return copy;
	}

	@Override
	public String toString() {
		return message != null ? message : String.valueOf(location);
	}
}
