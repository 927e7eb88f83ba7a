/*
 * Holds one offered option's id and display value, both fixed at construction.
 */
package snapshot;

import model.DeviceId;

/**
 * One option of a selection the backend offers (a company the passenger can ride for): its id and
 * its name.
 */
public class DeviceSnapshot {
	public final DeviceId id;
	public final String value;

	public DeviceSnapshot(DeviceId id, String value) {
		this.id = id;
		this.value = value;
	}

	@Override
	public boolean equals(Object o) {
		// Equality and hash read only id, so two options with the same id but different values
		// count as one in sets and maps.
		return o instanceof DeviceSnapshot && id.equals(((DeviceSnapshot) o).id);
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}
}
