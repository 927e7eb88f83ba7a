/*
 * deviceId is fixed, while snapshot and details can be replaced later.
 */
package markers;

import data.DeviceDetail;

import java.util.Collections;
import java.util.List;

import model.DeviceId;

/**
 * A driver on the map: its last snapshot and details.
 */
public class Entity {
	public final DeviceId deviceId;
	public DeviceSnapshot snapshot;
	public List<DeviceDetail> details;

	public Entity(DeviceId deviceId, DeviceSnapshot snapshot, List<DeviceDetail> details) {
		this.deviceId = deviceId;
		this.snapshot = snapshot;
		// A null list becomes the shared immutable empty list, so details is not null right after
		// construction, though adding to that list throws.
		this.details = details == null ? Collections.<DeviceDetail>emptyList() : details;
	}
}
