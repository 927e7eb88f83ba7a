/*
 * Declares a one-shot fetch that resolves a set of item keys to their values.
 */
package app.payment.api;

import messages.ItemKey;

import io.reactivex.Single;

import java.util.Map;
import java.util.Set;

import app.values.ItemValue;

public interface EntitlementSourceApi {
    Single<Map<ItemKey, ItemValue>> fetchEntitlements(Set<ItemKey> keys);
}
