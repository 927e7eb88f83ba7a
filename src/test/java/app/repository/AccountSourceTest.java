/*
 * Connects a DataService to a backend, stores a wallet snapshot with balance 50, and reads it back
 * from the account push and by id. A payment of 20 on an order, naming that wallet, then lowers
 * the stored balance to 30. Each blocking wait is capped at five seconds.
 */
package app.repository;

import static org.junit.Assert.assertEquals;

import app.connection.BackendConnection;

import backend.BackendServer;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import messages.Sample;
import messages.Snapshot;
import messages.UpdateOrderRequest;

import model.DeviceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import store.DataService;

@RunWith(RobolectricTestRunner.class)
public class AccountSourceTest {

	@Test
	public void storedAccountIsPushedAnsweredAndPaidFrom() throws Exception {
		BackendServer server = new BackendServer(0);
		BackendConnection connection = new BackendConnection(Schedulers.io(), () -> "127.0.0.1:" + server.getPort(), "device-3");
		DataService service = new DataService(connection);
		ContactSource accounts = new ContactSource(service);
		TestObserver<Sample> pushed = accounts.observeAccounts().test();
		// connection.run keeps the link open until the disposable is disposed at the end.
		Disposable running = connection.run(100).subscribe();

		service.perform(new Snapshot(null, "Wallet", 50)).timeout(5, TimeUnit.SECONDS).blockingAwait();
		pushed.awaitCount(1);
		// The snapshot was sent with a null id, so the id used below is the one in the first
		// pushed account.
		DeviceId id = pushed.values().get(0).deviceId;
		assertEquals("Wallet", accounts.loadAccount(id).timeout(5, TimeUnit.SECONDS).blockingGet().name);

		UpdateOrderRequest payment = new UpdateOrderRequest(new DeviceId("order-1"));
		payment.walletId = id;
		payment.paidAmount = 20;
		service.perform(payment).timeout(5, TimeUnit.SECONDS).blockingAwait();
		// 50 - 20 = 30, compared within 0.001.
		assertEquals(30, accounts.loadAccount(id).timeout(5, TimeUnit.SECONDS).blockingGet().balance, 0.001);
		running.dispose();
		server.close();
	}
}
