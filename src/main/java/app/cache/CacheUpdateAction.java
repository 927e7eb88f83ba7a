/*
 * Runs an EventCache history update when its Completable is subscribed and then publishes the
 * whole index on cache.changes. The constructor's argument order picks the mode: (cache, account,
 * items) adds entries, and (cache, items, account) replaces the pending set.
 */
package app.cache;

import model.DeviceId;

import app.checkout.NegatedPredicate;

import app.factory.MapValueFactory;

import io.reactivex.functions.Action;

import java.util.HashSet;
import java.util.List;

import app.entry.CacheEntry;
import app.entry.EventType;

public final class CacheUpdateAction implements Action {
    public final int mode;
    public final EventCache cache;
    public final DeviceId account;
    public final List<CacheEntry> items;

    public CacheUpdateAction(EventCache cache, DeviceId account, List<CacheEntry> items) {
        // Adding entries.
        this.mode = 1;
        this.cache = cache;
        this.account = account;
        this.items = items;
    }

    public CacheUpdateAction(EventCache cache, List<CacheEntry> items, DeviceId account) {
        // Replacing the pending set.
        this.mode = 0;
        this.cache = cache;
        this.items = items;
        this.account = account;
    }

    // mode 0 comes from removeHistory, any other mode from addHistory
    @Override
    public final void run() {
        EventType anyType = EventType.ANY;
        switch (mode) {
            case 0: {
                // Mode 0 only touches the account's ANY key; entries under specific types are left
                // as they are.
                HashSet<CacheEntry> newItems = new HashSet<>(items);
                CacheKey key = new CacheKey(account, anyType);
                // Pending items are filtered against the new set and removed from the index.
                cache.pendingItems.stream()
                        .filter(new NegatedPredicate(newItems))
                        .forEach(new CacheEntryConsumer(cache, key, 0));
                // New items that pass the cache-based filter are added to the index.
                newItems.stream()
                        .filter(new NegatedPredicate(cache))
                        .forEach(new CacheEntryConsumer(cache, key, 1));
                // Saves this set, so the next removeHistory call compares against it.
                cache.pendingItems = newItems;
                cache.changes.onNext(cache.entriesByKey);
                return;
            }
            default: {
                // One KeyTable per run creates a CacheKey for each type once and then reuses it
                // within the loop.
                KeyTable keys = new KeyTable(account);
                for (CacheEntry entry : items) {
                    long date = cache.monthIndexOf(entry);
                    // Each entry is indexed twice, under (account, ANY) and under (account,
                    // entry.type), both in the same month bucket.
                    cache.addToIndex(entry,
                            (CacheKey) keys.keysByType.computeIfAbsent(anyType, new MapValueFactory(keys)),
                            date);
                    cache.addToIndex(entry,
                            (CacheKey) keys.keysByType.computeIfAbsent(entry.type, new MapValueFactory(keys)),
                            date);
                }
                // Subscribers get the same mutable map object, not a copy.
                cache.changes.onNext(cache.entriesByKey);
                return;
            }
        }
    }
}
