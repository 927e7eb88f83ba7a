package app.wallet;

import app.data.source.TotalsSource;
import app.entry.CacheEntry;
import app.entry.EventType;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import messages.SummaryMessage;
import messages.WalletRemoval;

import model.DeviceId;
import model.VersionedId;

import store.DataService;

/**
 * A wallet's transactions from the backend (pages asked for with VersionedId until an empty one),
 * grouped by month (the month's first day in ms, local time) for a filter (ANY: all kinds).
 */
public class WalletTransactions implements TotalsSource {
	public final DataService service;

	public WalletTransactions(DataService service) {
		this.service = service;
	}

	@Override
	public Completable deleteItem(DeviceId wallet) {
		return service.perform(new WalletRemoval(wallet));
	}

	@Override
	public Observable<Map<Long, List<CacheEntry>>> loadMonthlyTotals(DeviceId wallet, EventType filter) {
		return loadFrom(wallet, 1, new ArrayList<>()).map(all -> byMonth(all, filter)).toObservable();
	}

	public Single<List<CacheEntry>> loadFrom(DeviceId wallet, long version, List<CacheEntry> loaded) {
		Observable<SummaryMessage> pages = service.groupUpdates().filter(page -> wallet.equals(page.deviceId));
		return Observable.merge(pages, service.perform(new VersionedId(wallet, version)).<SummaryMessage>toObservable())
				.firstOrError()
				.flatMap(page -> {
					// Two loads of one wallet at once each take the other's pushed pages too: an entry is kept once.
					for (CacheEntry entry : page.entries) if (loaded.stream().noneMatch(kept -> kept.id.equals(entry.id))) loaded.add(entry);
					return page.entries.isEmpty() ? Single.just(loaded) : loadFrom(wallet, version + 1, loaded);
				});
	}

	public static Map<Long, List<CacheEntry>> byMonth(List<CacheEntry> entries, EventType filter) {
		Map<Long, List<CacheEntry>> months = new TreeMap<>();
		Calendar calendar = Calendar.getInstance();
		for (CacheEntry entry : entries) {
			if (filter != EventType.ANY && entry.type != filter) continue;
			calendar.setTimeInMillis(entry.date);
			calendar.set(Calendar.DAY_OF_MONTH, 1);
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			months.computeIfAbsent(calendar.getTimeInMillis(), month -> new ArrayList<>()).add(entry);
		}
		return months;
	}
}
