/*
 * Keeps the latest snapshot per device; publish emits a copy of the whole map, so later edits do
 * not change what subscribers already received.
 */
package radar;

import io.reactivex.subjects.BehaviorSubject;

import java.util.LinkedHashMap;
import java.util.Map;

import markers.DeviceSnapshot;

import model.DeviceId;

/**
 * The drivers' latest snapshots; each change publishes them all.
 */
public class RadarSnapshots {
	public final Map<DeviceId, DeviceSnapshot> snapshots = new LinkedHashMap<>();
	public final BehaviorSubject<Map<DeviceId, DeviceSnapshot>> changes = BehaviorSubject.create();

	public void publish() {
		changes.onNext(new LinkedHashMap<>(snapshots));
	}
}
