/*
 * Nearby-driver entry whose identity is the driver id alone; point and the mutable query field do
 * not affect equality.
 */
package lists;

import model.DeviceId;
import model.ProfileKey;

/**
 * One entry of the nearby-drivers list: the driver's id and where the driver is.
 */
public class ListState {
	public final DeviceId id;
	public final ProfileKey point;
	/** The driver's latest fix (null until the backend sends one). */
	public model.Query query;

	public ListState(DeviceId id, ProfileKey point) {
		this.id = id;
		this.point = point;
	}

	@Override
	public boolean equals(Object o) {
		// id must be non-null, since equals and hashCode both call methods on it.
		return o instanceof ListState && id.equals(((ListState) o).id);
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}
}
