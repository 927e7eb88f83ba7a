/*
 * Pairs a device id with its position in final fields, which only the constructor sets.
 */
package data;

import model.DeviceId;
import model.ProfileKey;

/**
 * A driver's device shown on the map: its id and position.
 */
public class Device {
	public final DeviceId deviceId;
	public final ProfileKey position;

	public Device(DeviceId deviceId, ProfileKey position) {
		this.deviceId = deviceId;
		this.position = position;
	}
}
