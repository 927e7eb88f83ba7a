/*
 * A single ride point that the message layer serializes itself. Field 1 is the address line;
 * fields 2 and 3 are latitude and longitude. Lookup state (resolution, lookup) and the manual and
 * dirty flags sit beside the data, but only message and location are written.
 */
package waypoints;

import model.GeoPoint;
import model.ProfileKey;

/**
 * One point of the ride (slot 0 is the pickup, the last the destination): where it is and the
 * address line shown for it (message; null while the slot is still empty).
 */
public class Waypoint extends messages.Message {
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

	/** Set when the user placed the point by hand (on the map), not from a search. */
	public boolean manual;
	/** Set while the point still has to be saved in the history. */
	public boolean dirty;
	/** Emits the point once its address line is known (null: no lookup started). */
	public io.reactivex.subjects.MaybeSubject<Waypoint> resolution;
	/** The running address lookup, if any. */
	public io.reactivex.disposables.Disposable lookup;

	public ProfileKey getPlace() {
		return location;
	}

	/** The address line is known. */
	public boolean isResolved() {
		return message != null;
	}

	/** Stops the address lookup. */
	public void cancel() {
		// The lookup reference is kept after disposal; a point with no lookup started does nothing
		// here.
		if (lookup != null) {
			lookup.dispose();
		}
	}

	public boolean isEmpty() {
		return location == null;
	}

	public Waypoint copy() {
		// The copy keeps message, location and value, and shares the same GeoPoint. manual, dirty,
		// relativeAddress, resolution and lookup start at their defaults.
		Waypoint copy = new Waypoint(message, location);
		copy.value = value;
		return copy;
	}

	@Override
	public String toString() {
		// An unresolved point prints its location; an empty point prints "null".
		return message != null ? message : String.valueOf(location);
	}

	/** A point travels as a message of its own: the address line and the location. */
	@Override
	public int getId() {
		// Every point reports id 0.
		return 0;
	}

	@Override
	public void writeFields(com.google.protobuf.CodedOutputStream out) throws java.io.IOException {
		// Null fields are left out, so an empty point writes nothing.
		if (message != null) out.writeString(1, message);
		if (location != null) {
			out.writeDouble(2, location.latitude);
			out.writeDouble(3, location.longitude);
		}
	}

	@Override
	public boolean readField(int field, com.google.protobuf.CodedInputStream in) throws java.io.IOException {
		switch (field) {
			case 1:
				message = in.readString();
				return true;
			case 2:
				// Each coordinate keeps the other one from the current location, so fields may
				// arrive in either order. For example, 2 = 52.5 on a null location gives (52.5,
				// 0), then 3 = 13.4 gives (52.5, 13.4).
				location = new GeoPoint(in.readDouble(), location == null ? 0 : location.longitude);
				return true;
			case 3:
				location = new GeoPoint(location == null ? 0 : location.latitude, in.readDouble());
				return true;
			default:
				// False tells the reader the field is unknown to this message.
				return false;
		}
	}
}
