/*
 * Position and direction are fixed at construction, while key stays mutable. The two-argument
 * constructor leaves key null; the three-argument one delegates to it and then sets key.
 */
package markers;

import model.DeviceId;
import model.ProfileKey;

/**
 * Where a driver is and which way the car points; key is the driver (null when not keyed).
 */
public class DeviceSnapshot {
	public DeviceId key;
	public final ProfileKey position;
	public final Float direction;

	public DeviceSnapshot(ProfileKey position, Float direction) {
		this.position = position;
		this.direction = direction;
	}

	public DeviceSnapshot(DeviceId key, ProfileKey position, Float direction) {
		this(position, direction);
		this.key = key;
	}
}
