/*
 * A Function that supplies the value for a missing map key. When the owner is a KeyTable or an
 * EventCache, it delegates to a MappingFunction built for that owner. Otherwise it returns a new
 * empty ArrayList.
 */
package app.factory;

import java.util.ArrayList;
import java.util.function.Function;

import app.cache.KeyTable;

/**
 * Makes the value for a missing map key: for a KeyTable, the account's CacheKey of that kind; for
 * an EventCache, a month's list kept newest first (both MappingFunction's); else an empty list.
 */
@SuppressWarnings("rawtypes")
public final class MapValueFactory implements Function {
	public final Object owner;

	public MapValueFactory(Object owner) {
		this.owner = owner;
	}

	@Override
	public Object apply(Object key) {
		if (owner instanceof KeyTable) {
			return new app.connection.MappingFunction((KeyTable) owner).apply(key);
		}
		if (owner instanceof app.cache.EventCache) {
			return new app.connection.MappingFunction((app.cache.EventCache) owner).apply(key);
		}
		// A new list is made on each call, so no two keys ever share one list.
		return new ArrayList<>();
	}
}
