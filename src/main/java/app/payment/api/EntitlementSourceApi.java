package app.payment.api;

import data.ItemKey;

import io.reactivex.u_2;

import java.util.Map;
import java.util.Set;

import values.ItemValue;

/**
 * Fetches entitlements for a set of keys as a key-to-value map.
 */
public interface EntitlementSourceApi {
    u_2<Map<ItemKey, ItemValue>> fetchEntitlements(Set<ItemKey> keys);
}
