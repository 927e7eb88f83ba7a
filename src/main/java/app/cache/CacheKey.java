/*
 * Pairs an account with an event type to form the top-level key of EventCache's index; equals and
 * hashCode use the same two fields, so equal keys find the same entry.
 */
package app.cache;

import model.DeviceId;

import java.util.Objects;

import app.entry.EventType;

public class CacheKey {
    public final DeviceId account;
    public final EventType type;

    public CacheKey(DeviceId account, EventType type) {
        this.account = account;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The check compares exact classes, so a subclass instance never equals a CacheKey.
        if (o == null || CacheKey.class != o.getClass()) return false;
        CacheKey key = (CacheKey) o;
        // account must be non-null here; the EnumMap in KeyTable requires EventType to be an enum,
        // so == compares type correctly.
        return account.equals(key.account) && type == key.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(account, type);
    }
}
