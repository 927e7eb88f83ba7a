/*
 * Shared driver entities keyed by device id in insertion order, plus a subject that replays the
 * last emitted collection to each new subscriber.
 */
package radar;

import io.reactivex.subjects.BehaviorSubject;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import markers.Entity;

import model.DeviceId;

/**
 * The drivers on the map; each sample updates one and emits them all.
 */
public class RadarEntities {
	public final Map<DeviceId, Entity> entities = new LinkedHashMap<>();
	public final BehaviorSubject<Collection<Entity>> changes = BehaviorSubject.create();
}
