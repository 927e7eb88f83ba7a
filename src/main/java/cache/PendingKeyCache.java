/*
 * Pending values keyed by DeviceId in insertion order, plus a non-replaying stream of removed ids;
 * neither updates the other, so callers keep them in step.
 */
package cache;

import io.reactivex.subjects.PublishSubject;

import java.util.LinkedHashMap;
import java.util.Map;

import model.DeviceId;

/** Values waiting by id; each id dropped from pending is told on removals. */
public class PendingKeyCache<V> {
	public final Map<DeviceId, V> pending = new LinkedHashMap<>();
	public final PublishSubject<DeviceId> removals = PublishSubject.create();
}
