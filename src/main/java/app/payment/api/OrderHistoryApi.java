/*
 * Declares a history of cache entries per device id. Entries are added or removed as lists, loaded
 * for an event-type range as a map from long keys to entry lists, or cleared altogether.
 */
package app.payment.api;

import app.entry.EventType;
import app.entry.CacheEntry;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import model.DeviceId;

public interface OrderHistoryApi {
    Completable addHistory(DeviceId userId, List<CacheEntry> history);
    Completable removeHistory(DeviceId userId, List<CacheEntry> history);
    Observable<Map<Long, List<CacheEntry>>> loadHistory(DeviceId userId, EventType range);
    Completable clearHistory();
}
