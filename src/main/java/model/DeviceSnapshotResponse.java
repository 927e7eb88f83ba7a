/*
 * Pairs an option's id with its name, held in the data field; both are fixed at construction.
 */
package model;

/** The backend's state of one option (a company the passenger can ride for): its id and its name. */
public class DeviceSnapshotResponse {
	public final DeviceId deviceId;
	public final String data;

	public DeviceSnapshotResponse(DeviceId deviceId, String data) {
		this.deviceId = deviceId;
		this.data = data;
	}
}
