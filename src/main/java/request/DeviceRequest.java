/*
 * Carries one device id, fixed at construction, for a single request to the payment service.
 */
package request;

import model.DeviceId;

/** A request about one card (by its id) to the payment service, e.g. to stop its 3-D Secure check. */
public class DeviceRequest {
	public final DeviceId deviceId;

	public DeviceRequest(DeviceId deviceId) {
		this.deviceId = deviceId;
	}
}
