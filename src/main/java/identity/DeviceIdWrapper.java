/*
 * DeviceInfo subclass that carries a DeviceId through the identity functions unchanged.
 */
package identity;

import model.DeviceId;

/**
 * A device id wrapped for the identity calls.
 */
public class DeviceIdWrapper extends metadata.DeviceInfo {
	public final DeviceId deviceId;

	public DeviceIdWrapper(DeviceId deviceId) {
		this.deviceId = deviceId;
	}
}
