/*
 * Uses AppDriver against a backend that is stopped, then stood in for by a socket that never
 * greets, then restarted on the same port, to check the bars and the Retry timing.
 */
package bottombar;

import static org.junit.Assert.assertTrue;

import app.checkout.AppDriver;

import backend.BackendServer;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher's no-internet bar while the backend is down, the progress bar while an attempt waits for
 * the server's greeting; Retry connects at once, and the bars go on reconnect.
 */
@RunWith(RobolectricTestRunner.class)
public class BottomBarsTest {

	@Test
	public void theBarsShowWhileTheBackendIsDownOrSilentAndRetryReconnects() throws Exception {
		AppDriver app = new AppDriver();
		// Connected state: exactly one client, and neither bar shown.
		app.waitFor(() -> app.server.clients.size() == 1 && !app.shows("Connecting") && !app.shows("No internet connection"));
		// The port is kept so the silent socket and the new server can bind to it.
		int port = app.server.getPort();
		app.server.close();
		app.waitFor(() -> app.shows("No internet connection"));
		// A port that takes the connection but never greets: the attempt runs on, under the progress bar.
		try (ServerSocket silent = new ServerSocket(port, 50, InetAddress.getLoopbackAddress())) {
			app.click("Retry");
			app.waitFor(() -> app.shows("Connecting") && !app.shows("No internet connection"));
		}
		// Leaving the try closes the silent socket, so the attempt fails and the no-internet bar
		// returns.
		app.waitFor(() -> app.shows("No internet connection") && !app.shows("Connecting"));
		BackendServer again = new BackendServer(port);
		// Taken right before Retry to time the reconnect.
		long clicked = System.currentTimeMillis();
		app.click("Retry");
		app.waitFor(() -> again.clients.size() == 1 && !app.shows("No internet connection") && !app.shows("Connecting"));
		// Sooner than the connection's own retry, 5 s after the drop.
		assertTrue(System.currentTimeMillis() - clicked < 2500);
		app.stop();
		again.close();
	}
}
