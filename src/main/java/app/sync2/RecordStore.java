/*
 * Wires order groups to the order history at construction and serves monthly totals from that
 * history. Three subscriptions are held in one CompositeDisposable. Each emitted group pair is
 * added to the history, each active group pair is removed from it, and every location event clears
 * it whole. Reads map the history into a fresh copy sorted by month.
 */
package app.sync2;

import app.data.source.TotalsSource;
import app.entry.CacheEntry;
import app.entry.EventType;
import app.location2.LocationEvents;
import app.payment.api.OrderGroupApi;
import app.payment.api.OrderHistoryApi;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import model.DeviceId;

/**
 * The wallet transactions by account and month: groups of entries that arrive are added to the
 * history, active (pending) groups replace the pending entries, and each location event clears it.
 */
public class RecordStore implements TotalsSource {
	public final OrderGroupApi groups;
	public final OrderHistoryApi history;
	public final CompositeDisposable disposables = new CompositeDisposable();

	public RecordStore(final OrderGroupApi groups, final OrderHistoryApi history, final LocationEvents events) {
		this.groups = groups;
		this.history = history;
		// Subscribing here starts the wiring as soon as the store is built. Each pair's first and
		// second go to the history call as its two arguments, and a location event's content is
		// ignored.
		disposables.addAll(
				groups.observeGroups().flatMapCompletable(pair -> history.addHistory(pair.first, pair.second)).subscribe(),
				groups.observeActiveGroups().flatMapCompletable(pair -> history.removeHistory(pair.first, pair.second)).subscribe(),
				events.observeEvents().flatMapCompletable(event -> history.clearHistory()).subscribe());
	}

	@Override
	public Completable deleteItem(DeviceId deviceId) {
		// Deletion goes to the group API directly; the history here is changed only by the
		// subscriptions above.
		return groups.removeGroup(deviceId);
	}

	@Override
	public Observable<Map<Long, List<CacheEntry>>> loadMonthlyTotals(DeviceId deviceId, EventType period) {
		// A copy each time: the history changes on the connection's thread while the screens read it.
		return history.loadHistory(deviceId, period).map(months -> {
			// A TreeMap orders months by ascending key, whatever order loadHistory gives them in.
			Map<Long, List<CacheEntry>> copy = new TreeMap<>();
			months.forEach((month, entries) -> copy.put(month, new ArrayList<>(entries)));
			return copy;
		});
	}
}
