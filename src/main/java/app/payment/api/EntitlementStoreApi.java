package app.payment.api;

import data.ItemKey;

import io.reactivex.Completable;
import io.reactivex.k_2;

import java.util.Map;
import java.util.Set;

import values.ItemValue;

/**
 * Entitlements are loaded for a set of keys and saved as a whole map.
 */
public interface EntitlementStoreApi {
    k_2<Map<ItemKey, ItemValue>> loadEntitlements(Set<ItemKey> keys);
    Completable saveEntitlements(Map<ItemKey, ItemValue> entitlements);
}
