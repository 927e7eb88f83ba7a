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
    public final void accept(Object o) {
        switch (mode) {
            case 0: {
                CacheEntry i = (CacheEntry) o;
                long date = cache.monthIndexOf(i);
                TreeMap<Long, List<CacheEntry>> tree = cache.entriesByKey.get(key);
                if (tree != null) {
                    List<CacheEntry> list = tree.get(date);
                    if (list != null) {
                        list.remove(i);
                    }
                }
                return;
            }
            default: {
                CacheEntry i = (CacheEntry) o;
                cache.addToIndex(i, key, cache.monthIndexOf(i));
                return;
            }
        }
    }
}
