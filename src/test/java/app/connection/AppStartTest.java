/*
 * Fills a BackendServer on a free port, keyed by the app's installation id, with one wallet, its
 * account snapshot, two transactions, a registered profile and one searching order. It then
 * launches MainActivity. The test pumps the main looper until the server sees this device answer a
 * ping and the app's wallet stream, active orders and profile are all filled. It then checks each
 * store against what the server held. The server address is set before the activity is built, so
 * the app connects to this server.
 */
package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.MainActivity;
import app.PassengerApplication;
import app.entry.CacheEntry;
import app.entry.EventType;
import app.framework.AppRoot;
import app.requests.UserProfile;

import backend.BackendServer;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import messages.Snapshot;
import messages.WalletList;

import model.Device;
import model.DeviceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app, started from its launcher with the backend stand-in running, connects, pings and fills its stores from it. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void launchedAppConnectsPingsAndFillsItsStores() throws Exception {
		BackendServer server = new BackendServer(0);
		AppRoot root = ((PassengerApplication) RuntimeEnvironment.getApplication()).root;
		root.factory.settings.put("key_custom_server_urls", "127.0.0.1:" + server.getPort());
		// Every server map below is keyed by this id, so the app receives its own data.
		String device = root.factory.settings.get("INSTALLATION_ID_TAG");
		WalletList wallets = new WalletList();
		wallets.wallets.add(new Device("w-1", "Family"));
		server.wallets.put(device, wallets);
		server.accounts.computeIfAbsent(device, key -> new ConcurrentHashMap<>()).put("w-1", new Snapshot(new DeviceId("w-1"), "Family", 30));
		server.transactions.put("w-1", List.of(new CacheEntry("t-1", 1704153600000L, EventType.TOP_UP, 50), new CacheEntry("t-2", 1707004800000L, EventType.PAYMENT, -20)));
		messages.UserProfileMessage profile = new messages.UserProfileMessage();
		profile.name = "Ann Lee";
		profile.phone = "+14155550123";
		profile.registered = true;
		server.userProfiles.put(device, profile);
		messages.OrderData order = new messages.OrderData();
		order.orderId = device + "-o1";
		order.status = domain.OrderStatus.SEARCH;
		order.createdAt = System.currentTimeMillis();
		order.addPoint(1.0, 2.0, "Main St 1");
		order.addPoint(1.1, 2.1, "Airport");
		server.orders.computeIfAbsent(device, id -> new java.util.LinkedHashMap<>()).put(order.orderId, order);

		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// A client counts once its deviceId matches and it has answered with a Pong.
		BooleanSupplier connected = () -> server.clients.stream().anyMatch(client -> device.equals(client.deviceId) && client.lastPong != null);
		// All three stores must be filled; the loop allows up to 50 rounds of 100 ms.
		BooleanSupplier filled = () -> !root.component.walletsStream.wallets.getValue().isEmpty() && root.state.activeOrders.size() > 0 && root.state.profile != null;
		for (int i = 0; i < 50 && !(connected.getAsBoolean() && filled.getAsBoolean()); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("the stand-in saw the Hello and a Pong", connected.getAsBoolean());
		// The first wallet entry's value is its id.
		assertEquals(new DeviceId("w-1"), root.component.walletsStream.wallets.getValue().iterator().next().value);
		assertEquals(1, root.state.activeOrders.size());
		assertEquals("Ann Lee", ((UserProfile) root.state.profile).name);
		// The activity finishes before the server closes.
		activity.finish();
		server.close();
	}
}
