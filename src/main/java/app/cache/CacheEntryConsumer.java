/*
 * Applies a single entry change to the month index of one CacheKey in an EventCache, once for each
 * entry of a stream.
 */
package app.cache;

import java.util.function.Consumer;

import java.util.List;
import java.util.TreeMap;

import app.entry.CacheEntry;

public final class CacheEntryConsumer implements Consumer {
    public final int mode;
    public final EventCache cache;
    public final CacheKey key;

    public CacheEntryConsumer(EventCache cache, CacheKey key, int mode) {
        this.mode = mode;
        this.cache = cache;
        this.key = key;
    }

    // mode 0 removes the entry from the index, any other mode adds it
    @Override
    public final void accept(Object value) {
        switch (mode) {
            case 0: {
                CacheEntry entry = (CacheEntry) value;
                // The entry's month index selects its list within the key's tree.
                long date = cache.monthIndexOf(entry);
                TreeMap<Long, List<CacheEntry>> tree = cache.entriesByKey.get(key);
                // A key or month that was never indexed is skipped, and an emptied list stays in
                // the tree.
                if (tree != null) {
                    List<CacheEntry> list = tree.get(date);
                    if (list != null) {
                        list.remove(entry);
                    }
                }
                return;
            }
            default: {
                CacheEntry entry = (CacheEntry) value;
                // addToIndex creates the tree and list when they are missing, so adding needs no
                // checks.
                cache.addToIndex(entry, key, cache.monthIndexOf(entry));
                return;
            }
        }
    }
}
