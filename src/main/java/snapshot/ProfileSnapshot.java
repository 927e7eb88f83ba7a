/*
 * Holds a mutable profile record and derives its two display lines from it: the title, and a state
 * word chosen from the removed and active flags. All fields are public and writable. Equality and
 * hashing read only id, so a record stays findable in a hash set while its other fields change,
 * but not after its id is reassigned.
 */
package snapshot;

import model.DeviceId;

/**
 * A record (coupon) of the passenger's profile: its id, the account it belongs to, its title and
 * whether it is active; removed tells that the backend dropped it. Records are equal by id.
 */
public class ProfileSnapshot {
	public DeviceId id;
	public DeviceId deviceId;
	public String title = "";
	public boolean active;
	public boolean removed;

	public ProfileSnapshot(DeviceId id, DeviceId deviceId, String title, boolean active) {
		this.id = id;
		this.deviceId = deviceId;
		// The default "" is overwritten here, so passing null leaves title null.
		this.title = title;
		this.active = active;
	}

	public DeviceId getId() {
		return id;
	}

	public DeviceId getDeviceId() {
		return deviceId;
	}

	/** The lines a service class shows of the subscription: its title, then its state. */
	public String getPrimaryValue() {
		return title;
	}

	public String getSecondaryValue() {
		// removed takes precedence: a dropped record reads "removed" even when active is still
		// true.
		return removed ? "removed" : active ? "active" : "inactive";
	}

	public boolean isActive() {
		return active;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ProfileSnapshot && id.equals(((ProfileSnapshot) o).id);
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}
}
