/*
 * Error callback for a cached load: on any failure it removes its key from the cache's map, so the
 * next read finds no entry.
 */
package app.cache;

import io.reactivex.functions.Consumer;

/** Expires the key of a failed load from its cache. */
public final class ExpiryFunction implements Consumer<Throwable> {
	public final ExpiringCache cache;
	public final CacheKey key;

	public ExpiryFunction(ExpiringCache cache, CacheKey key) {
		this.cache = cache;
		this.key = key;
	}

	@Override
	public void accept(Throwable error) {
		cache.source.remove(key);
	}
}
