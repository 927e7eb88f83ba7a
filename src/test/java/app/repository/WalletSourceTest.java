/*
 * Adds a wallet through one connection of device-7 and sees it come back as the selected wallet,
 * then stops that connection. A second connection for the same device receives the stored list
 * when it connects. There, the wallet carries the account id the backend gave it, and the
 * connection's last message id is 1.
 */
package app.repository;

import static org.junit.Assert.assertEquals;

import app.connection.BackendConnection;

import backend.BackendServer;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import model.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import store.DataService;

@RunWith(RobolectricTestRunner.class)
public class WalletSourceTest {

	@Test
	public void addedWalletIsStoredAndComesBackOnTheNextConnection() throws Exception {
		BackendServer server = new BackendServer(0);
		BackendConnection first = new BackendConnection(Schedulers.io(), () -> "127.0.0.1:" + server.getPort(), "device-7");
		CodeSelectionSource wallets = new CodeSelectionSource(new DataService(first));
		Disposable running = first.run(100).subscribe();
		// The wallet is sent with a null id, so any id seen later comes from the backend.
		wallets.addWallet(new Device(null, "Cash")).timeout(5, TimeUnit.SECONDS).blockingAwait();
		assertEquals("Cash", wallets.observeSelectedWallet().timeout(5, TimeUnit.SECONDS).blockingFirst().name);
		running.dispose();

		// Another connection of the same device gets the stored list when it connects.
		BackendConnection second = new BackendConnection(Schedulers.io(), () -> "127.0.0.1:" + server.getPort(), "device-7");
		CodeSelectionSource again = new CodeSelectionSource(new DataService(second));
		Disposable secondRun = second.run(100).subscribe();
		List<Device> list = again.observeWallets().timeout(5, TimeUnit.SECONDS).blockingFirst();
		assertEquals("device-7-1", list.get(0).accountId);
		// The list reaches the second connection as its first message, so lastMessageId is 1.
		assertEquals(1L, second.lastMessageId);
		secondRun.dispose();
		server.close();
	}
}
