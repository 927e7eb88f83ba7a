/*
 * Stores event entries in memory, grouped by CacheKey and then by month. Each change is applied
 * through CacheUpdateAction or EntryClearer, which run only when the returned Completable is
 * subscribed. After an update the whole map goes out on changes, and loadHistory turns that stream
 * into the view for one account and type.
 */
package app.cache;

import model.DeviceId;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.Subject;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import app.payment.api.OrderHistoryApi;

import app.dispatch.CaseDispatcher;

import app.entry.CacheEntry;
import app.entry.EventType;

import app.functions.Identity;

import app.cleanup.EntryClearer;

import app.factory.MapValueFactory;

public class EventCache implements app.payment.api.RecordCache {
    public final Map<CacheKey, TreeMap<Long, List<CacheEntry>>> entriesByKey = new HashMap<>();
    /**
     * A PublishSubject does not replay, so loadHistory uses startWith to give new subscribers the
     * current map first.
     */
    public final Subject<Map<CacheKey, TreeMap<Long, List<CacheEntry>>>> changes = io.reactivex.subjects.PublishSubject.create();
    /**
     * Replaced whole by each removeHistory run, which uses it to compute the difference.
     */
    public Set<CacheEntry> pendingItems = new HashSet<>();

    @Override
    public Completable addHistory(DeviceId account, List<CacheEntry> list) {
        return Completable.fromAction(new CacheUpdateAction(this, account, list));
    }

    @Override
    public Completable removeHistory(DeviceId account, List<CacheEntry> items) {
        return Completable.fromAction(new CacheUpdateAction(this, items, account));
    }

    @Override
    public Completable clearHistory() {
        return Completable.fromAction(
                new EntryClearer(entriesByKey, 2));
    }

    @Override
    public Observable<Map<Long, List<CacheEntry>>> loadHistory(DeviceId id, EventType type) {
        // The current map is emitted first and then every later change, each mapped by
        // CaseDispatcher for this id and type.
        return changes.startWith(entriesByKey).map(new CaseDispatcher(id, type));
    }

    public final long monthIndexOf(CacheEntry item) {
        long date = item.date;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(date));
        // Calendar.MONTH counts from 0, so year 5 and month 3 give 5 * 12 + 3 = 63. December of
        // year 5 gives 71 and January of year 6 gives 72, so months stay consecutive across years.
        // The result uses the default time zone.
        return ((long) (calendar.get(Calendar.MONTH)) +
                (long) (calendar.get(Calendar.YEAR)) * 12);

    }

    /**
     * Creates the key's TreeMap and the month's list when they are missing, then appends, so
     * duplicates are kept.
     */
    public final void addToIndex(CacheEntry item, CacheKey key, Long index) {
        ((List) ((TreeMap) entriesByKey.computeIfAbsent(
                key, Identity.NEW_TREE_MAP)).computeIfAbsent(
                index,
                new MapValueFactory(this)))
                .add(item);
    }
}
