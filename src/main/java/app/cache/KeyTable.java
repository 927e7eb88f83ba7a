/*
 * Caches the CacheKey for each event type of one account, so that repeated lookups return the same
 * key object.
 */
package app.cache;

import model.DeviceId;

import java.util.EnumMap;
import java.util.Map;

import app.entry.EventType;

public class KeyTable {
    public final DeviceId account;
    public final Map<EventType, CacheKey> keysByType = new EnumMap<>(EventType.class);

    public KeyTable(DeviceId account) {
        this.account = account;
    }
}
