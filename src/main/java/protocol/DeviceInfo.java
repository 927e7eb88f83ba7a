/*
 * An immutable holder of one DeviceId, set at construction.
 */
package protocol;

import model.DeviceId;

/** A device as the backend describes it. */
public class DeviceInfo {
	public final DeviceId deviceId;

	public DeviceInfo(DeviceId deviceId) {
		this.deviceId = deviceId;
	}
}
