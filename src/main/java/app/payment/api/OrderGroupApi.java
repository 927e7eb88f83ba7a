/*
 * Declares groups of cache entries per device id, streamed as id-and-list pairs, with a separate
 * stream for active groups and removal by id.
 */
package app.payment.api;

import util.Pair;

import app.entry.CacheEntry;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import model.DeviceId;

public interface OrderGroupApi {
    Completable removeGroup(DeviceId userId);
    Observable<Pair<DeviceId, List<CacheEntry>>> observeGroups();
    Observable<Pair<DeviceId, List<CacheEntry>>> observeActiveGroups();
}
