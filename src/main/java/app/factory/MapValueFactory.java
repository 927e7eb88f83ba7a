package app.factory;

import java.util.ArrayList;
import java.util.function.Function;

import app.cache.CacheKey;
import app.cache.KeyTable;

/**
 * Makes the value for a missing map key: for a KeyTable, the account's CacheKey of that kind; for
 * any other owner, an empty list.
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
			return new CacheKey(((KeyTable) owner).account, (app.entry.EventType) key);
		}
		return new ArrayList<>();
	}
}
