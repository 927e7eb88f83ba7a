/*
 * Runs BackendConnection against a real BackendServer. A job queued before any session runs once
 * the loop connects. A ping exchange marks the TimeSyncer as synced, with a window that contains a
 * zero offset. When the server closes the socket, a new session comes up and takes new jobs. The
 * second test applies PingJob directly on a trampoline scheduler to check how each measurement is
 * intersected with the held window or replaces it.
 */
package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import net.TimeSyncer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectionLoopTest {

	@Test
	public void jobWaitsForConnectionAndPingNarrowsClockWindow() throws Exception {
		BackendServer server = new BackendServer(0);
		// The address supplier is read by the connection; "device-1" is the id the server sees.
		BackendConnection connection = new BackendConnection(Schedulers.io(), () -> "127.0.0.1:" + server.getPort(), "device-1");
		CountDownLatch ran = new CountDownLatch(1);
		// Given while disconnected: runs on the first session.
		connection.execute(base -> Completable.fromAction(ran::countDown), () -> "probe");
		// Nothing connects until run is subscribed; disposing it ends the loop.
		Disposable running = connection.run(100).subscribe();
		assertTrue(ran.await(5, TimeUnit.SECONDS));
		// Ping -> Pong (id 7) -> PingJob -> TimeRangeAdjustment: same clock, so 0 is in the window.
		assertTrue(connection.timeSyncer.syncedSubject.filter(synced -> synced).timeout(5, TimeUnit.SECONDS).blockingFirst());
		assertTrue(connection.timeSyncer.rangeMin <= 0 && connection.timeSyncer.rangeMax >= 0);
		// The server's Ping (id 6) was answered with a Pong.
		for (int i = 0; i < 50 && server.clients.get(0).lastPong == null; i++) Thread.sleep(100);
		assertTrue(server.clients.get(0).lastPong != null);

		// The server drops the socket: the next session comes up by itself.
		Session first = connection.sessionRef.get();
		server.clients.get(0).socket.close();
		CountDownLatch again = new CountDownLatch(1);
		// Waits until sessionRef holds a session other than the old one; null in between counts as
		// not yet.
		for (int i = 0; i < 50 && (connection.sessionRef.get() == null || connection.sessionRef.get() == first); i++) Thread.sleep(100);
		connection.execute(base -> Completable.fromAction(again::countDown), () -> "probe 2");
		assertTrue(again.await(5, TimeUnit.SECONDS));
		running.dispose();
		server.close();
	}

	@Test
	public void timeWindowIsIntersectedOrReplaced() throws Exception {
		// trampoline runs each job on the calling thread, so blockingAwait returns only after the
		// window is updated. run is never subscribed here, so the address is not used.
		BackendConnection connection = new BackendConnection(Schedulers.trampoline(), () -> "", "d");
		TimeSyncer syncer = connection.timeSyncer;
		// Worked example: the window is [second − first, second], so PingJob(40, 90) gives [50,
		// 90], which is held as is.
		new PingJob(40, 90).apply(connection).blockingAwait();
		assertEquals(50, syncer.rangeMin);
		assertEquals(90, syncer.rangeMax);
		// This measurement gives [60, 100]; its intersection with [50, 90] is [60, 90].
		new PingJob(40, 100).apply(connection).blockingAwait();
		assertEquals(60, syncer.rangeMin);
		assertEquals(90, syncer.rangeMax);
		// Disjoint: the new measurement replaces the window.
		new PingJob(10, 200).apply(connection).blockingAwait();
		// This measurement gives [190, 200], which does not overlap [60, 90], so it replaces the
		// window.
		assertEquals(190, syncer.rangeMin);
		assertEquals(200, syncer.rangeMax);
	}
}
