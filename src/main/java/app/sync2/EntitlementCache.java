/*
 * Holds entitlement values in one in-memory map. Loads and saves are both synchronized on the
 * cache, so a load never sees a save half done.
 */
package app.sync2;

import app.payment.api.EntitlementStoreApi;
import app.values.ItemValue;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import messages.ItemKey;

/**
 * The values the backend gave for the service classes, kept for the app's run: a load is empty
 * unless every asked key is held.
 */
public class EntitlementCache implements EntitlementStoreApi {
	public final Map<ItemKey, ItemValue> values = new HashMap<>();

	@Override
	public synchronized Maybe<Map<ItemKey, ItemValue>> loadEntitlements(Set<ItemKey> keys) {
		// Answers only when every asked key is held, and then with a copy of the whole map, asked
		// keys or not. An empty key set always succeeds: asking for no keys on an empty cache
		// gives an empty map.
		return values.keySet().containsAll(keys) ? Maybe.just(new HashMap<>(values)) : Maybe.empty();
	}

	@Override
	public synchronized Completable saveEntitlements(Map<ItemKey, ItemValue> entitlements) {
		// Merges: a key saved again takes the newer value, and keys not in the argument stay.
		values.putAll(entitlements);
		return Completable.complete();
	}
}
