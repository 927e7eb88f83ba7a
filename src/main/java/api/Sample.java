/*
 * Immutable position sample of one device: its id, position, an optional direction (a Float, so it
 * may be null) and extra details, stored as given.
 */
package api;

import data.DeviceDetail;

import java.util.List;

import model.DeviceId;
import model.ProfileKey;

/**
 * A driver position sample from the backend.
 */
public class Sample {
	public final DeviceId deviceId;
	public final ProfileKey position;
	public final Float direction;
	public final List<DeviceDetail> details;

	public Sample(DeviceId deviceId, ProfileKey position, Float direction, List<DeviceDetail> details) {
		this.deviceId = deviceId;
		this.position = position;
		this.direction = direction;
		this.details = details;
	}
}
