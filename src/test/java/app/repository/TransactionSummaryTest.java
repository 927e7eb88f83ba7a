/*
 * Points the app at a backend holding three transactions for wallet w-1: a top-up, a payment and a
 * fine, each at its own time. After deleteItem is called for the wallet, the test reads the fines
 * grouped by month. It then reads every kind and checks that all three are kept with their types.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.PassengerApplication;
import app.entry.CacheEntry;
import app.entry.EventType;

import backend.BackendServer;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import model.DeviceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A page of a wallet's transactions asked for from the backend is read as the backend's
 * transactions (SummaryMapper) and kept by kind and month in the app's transaction history.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionSummaryTest {

	@Test
	public void aPageFromTheBackendIsKeptByKindAndMonth() throws Exception {
		BackendServer server = new BackendServer(0);
		PassengerApplication app = (PassengerApplication) RuntimeEnvironment.getApplication();
		app.root.factory.settings.put("key_custom_server_urls", "127.0.0.1:" + server.getPort());
		server.transactions.put("w-1", List.of(new CacheEntry("t-1", 1704153600000L, EventType.TOP_UP, 50),
				new CacheEntry("t-2", 1707004800000L, EventType.PAYMENT, -20), new CacheEntry("t-3", 1707091200000L, EventType.FINE, -5)));
		Disposable running = app.connection.run(100).subscribe();
		DeviceId wallet = new DeviceId("w-1");

		app.root.component.transactionHistory.deleteItem(wallet).timeout(5, TimeUnit.SECONDS).blockingAwait();
		// Empty maps are skipped, so the test waits, for at most five seconds, for the first
		// emission that holds fines.
		Map<Long, List<CacheEntry>> fines = app.root.component.transactionHistory.loadMonthlyTotals(wallet, EventType.FINE)
				.filter(months -> !months.isEmpty()).timeout(5, TimeUnit.SECONDS).blockingFirst();
		assertEquals(1, fines.size());
		assertEquals("t-3", fines.values().iterator().next().get(0).id);
		// The ANY read takes its first emission without a filter, so it relies on the page already
		// stored by the fines read above.
		Map<Long, List<CacheEntry>> all = app.root.component.transactionHistory.loadMonthlyTotals(wallet, EventType.ANY).blockingFirst();
		assertEquals(3, all.values().stream().mapToInt(List::size).sum());
		assertTrue(all.values().stream().flatMap(List::stream).anyMatch(entry -> entry.id.equals("t-1") && entry.type == EventType.TOP_UP));
		running.dispose();
		server.close();
	}
}
