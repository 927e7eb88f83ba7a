/*
 * Drives the transaction cache that ProviderFactory builds from EventCacheProvider. An
 * OrderGroupApi in the test records which account a delete asks for and serves pages through the
 * pages subject. A second subject carries the reset event that empties the cache. The test checks
 * that entries are grouped by month, keyed by year times twelve plus the zero-based month,
 * filtered by event type and ordered newest first.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.data.source.TotalsSource;
import app.entry.CacheEntry;
import app.entry.EventType;
import app.location2.LocationEvents;
import app.providers.ProviderFactory;
import app.payment.api.OrderGroupApi;

import events.PaymentResultEvent;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import model.DeviceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.Pair;

@RunWith(RobolectricTestRunner.class)
public class EventCacheTest {

	/**
	 * Returns noon of the date in the default time zone. clear() zeroes the fields that set()
	 * leaves alone, so equal dates always give equal millis. The month is zero-based, as Calendar
	 * expects.
	 */
	static long day(int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, month, day, 12, 0);
		return calendar.getTimeInMillis();
	}

	@Test
	public void transactionsAreKeptByAccountKindAndMonthNewestFirstUntilReset() {
		PublishSubject<Pair<DeviceId, List<CacheEntry>>> pages = PublishSubject.create();
		PublishSubject<PaymentResultEvent> reset = PublishSubject.create();
		List<DeviceId> asked = new ArrayList<>();
		OrderGroupApi backend = new OrderGroupApi() {
			public Completable removeGroup(DeviceId account) {
				return Completable.fromAction(() -> asked.add(account));
			}

			public Observable<Pair<DeviceId, List<CacheEntry>>> observeGroups() {
				return pages;
			}

			public Observable<Pair<DeviceId, List<CacheEntry>>> observeActiveGroups() {
				return Observable.never();
			}
		};
		TotalsSource store = (TotalsSource) new ProviderFactory(() -> backend, EventCacheProvider.Holder.INSTANCE,
				() -> (LocationEvents) () -> reset, 9).get();
		DeviceId wallet = new DeviceId("w1");
		// blockingAwait runs the Completable, so the delete has reached removeGroup and recorded
		// the wallet before the assert.
		store.deleteItem(wallet).blockingAwait();
		assertEquals(Arrays.asList(wallet), asked);

		pages.onNext(new Pair<>(wallet, Arrays.asList(new CacheEntry("t1", day(2024, 0, 3), EventType.PAYMENT, 5),
				new CacheEntry("t2", day(2024, 0, 9), EventType.PAYMENT, 7), new CacheEntry("t3", day(2024, 0, 5), EventType.TOP_UP, 20),
				new CacheEntry("t4", day(2024, 1, 2), EventType.PAYMENT, 4))));
		Map<Long, List<CacheEntry>> payments = store.loadMonthlyTotals(wallet, EventType.PAYMENT).blockingFirst();
		// Month keys are year * 12 + zero-based month, so January 2024 is 24288 and February is
		// 24289.
		List<CacheEntry> january = payments.get(2024L * 12);
		assertEquals(2, payments.size());
		// t2 (9 January) comes before t1 (3 January), so newest is first. The TOP_UP entry t3 is
		// left out of the PAYMENT map.
		assertEquals("t2 t1", january.get(0).id + " " + january.get(1).id);
		assertEquals("t4", payments.get(2024L * 12 + 1).get(0).id);
		// ANY also takes in the TOP_UP entry t3, so January holds three entries.
		assertEquals(3, store.loadMonthlyTotals(wallet, EventType.ANY).blockingFirst().get(2024L * 12).size());
		// An account that never got a page gives an empty map, not an error.
		assertTrue(store.loadMonthlyTotals(new DeviceId("w2"), EventType.ANY).blockingFirst().isEmpty());

		reset.onNext(PaymentResultEvent.INSTANCE);
		// Once the payment result event arrives, the cache holds nothing for the wallet.
		assertTrue(store.loadMonthlyTotals(wallet, EventType.ANY).blockingFirst().isEmpty());
	}
}
