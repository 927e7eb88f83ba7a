/*
 * Launches the app with no custom server url and a fallback list set in remote config, then waits
 * for the local BackendServer to see a client.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.MainActivity;
import app.PassengerApplication;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FallbackServerStartTest {

	@Test
	public void withoutACustomUrlTheLauncherConnectsToRemoteConfigsFallbackServer() throws Exception {
		BackendServer server = new BackendServer(0);
		PassengerApplication app = PassengerApplication.from(RuntimeEnvironment.getApplication());
		// The live server comes first; the second entry, port 1 on loopback, is a different
		// address the connection must not end up on.
		app.remoteConfig.set("fallback_server_urls", "[\"127.0.0.1:" + server.getPort() + "\", \"127.0.0.1:1\"]");

		Robolectric.buildActivity(MainActivity.class).setup();
		// Waits up to 50 × 100 ms, five seconds, for the app's connection to arrive from its own
		// threads.
		for (int i = 0; i < 50 && server.clients.isEmpty(); i++) Thread.sleep(100);

		assertFalse(server.clients.isEmpty());
		// The connection records which list entry it used.
		assertEquals("127.0.0.1:" + server.getPort(), app.connection.serverUrl.get());
		server.close();
	}
}
