/*
 * Points the app at a loopback port with no listener, starts the connection loop and saves a place
 * through the repository; the request must then wait in the connection's messageQueue. A
 * BackendServer started on that same port lets the loop connect, send the queued request and
 * complete the save. Afterwards the server holds the place and the queue is empty.
 */
package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.PassengerApplication;

import backend.BackendServer;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.TestObserver;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;

import messages.SavedPlace;

import model.GeoPoint;
import model.Message;
import model.ProfileData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A request the app gives while the backend is down waits in the connection's queue and goes out once it is up. */
@RunWith(RobolectricTestRunner.class)
public class MessageQueueTest {

	@Test
	public void aPlaceSavedWhileTheBackendIsDownReachesItWhenItComesUp() throws Exception {
		int port;
		// Binding port 0 and closing the socket yields a free port number for the server to take
		// later.
		try (ServerSocket free = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
			port = free.getLocalPort();
		}
		PassengerApplication app = (PassengerApplication) RuntimeEnvironment.getApplication();
		app.root.factory.settings.put("key_custom_server_urls", "127.0.0.1:" + port);
		Disposable running = app.connection.run(100).subscribe();
		ProfileData home = new ProfileData(new GeoPoint(1.0, 2.0));
		home.address = "Main St 1";
		// The pause lets the loop's first connection attempts fail before the queue is measured.
		Thread.sleep(300);
		// Taken as a baseline, so only the save's own request is counted.
		int waiting = app.connection.messageQueue.size();
		// test() subscribes at once, which issues the request while nothing is listening.
		TestObserver<Void> saved = app.root.component.placeRepository().add(new Message(home), "Home").test();
		Thread.sleep(300);
		assertEquals(waiting + 1, app.connection.messageQueue.size());

		BackendServer server = new BackendServer(port);
		String device = app.root.factory.settings.get("INSTALLATION_ID_TAG");
		// A Completable emits no values, so valueCount stays 0 and the loop in effect waits for
		// completion or an error.
		for (int i = 0; i < 50 && saved.valueCount() == 0 && !saved.isTerminated(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		saved.assertComplete();
		// The server keys places by the installation id read above.
		List<SavedPlace> stored = server.places.get(device);
		assertEquals("Home", stored.get(0).name);
		assertEquals("Main St 1", stored.get(0).address);
		assertTrue(app.connection.messageQueue.isEmpty());
		running.dispose();
		server.close();
	}
}
