/*
 * Declares persistence for maps from item key to value: a load for a set of keys that may yield
 * nothing, and a Completable save.
 */
package app.payment.api;

import messages.ItemKey;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.Map;
import java.util.Set;

import app.values.ItemValue;

public interface EntitlementStoreApi {
    Maybe<Map<ItemKey, ItemValue>> loadEntitlements(Set<ItemKey> keys);
    Completable saveEntitlements(Map<ItemKey, ItemValue> entitlements);
}
