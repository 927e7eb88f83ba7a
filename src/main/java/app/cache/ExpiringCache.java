/*
 * A shared map from cache key to the Maybe of its load; ConcurrentHashMap lets loads and expiries
 * change it from different threads.
 */
package app.cache;

import io.reactivex.Maybe;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cached loads per key (DispatchingFunction kind 1 reads them); a load that fails expires its key
 * (ExpiryFunction), so the next read loads again.
 */
public class ExpiringCache {
	public final Map<CacheKey, Maybe<Object>> source = new ConcurrentHashMap<>();
}
