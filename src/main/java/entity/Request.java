/*
 * An immutable pairing of a target device with an untyped payload, both fixed at construction.
 */
package entity;

import model.DeviceId;

/**
 * A request made on behalf of a device; deviceId is null for the current device.
 */
public class Request {
	public final DeviceId deviceId;
	public final Object payload;

	public Request(DeviceId deviceId, Object payload) {
		this.deviceId = deviceId;
		this.payload = payload;
	}
}
