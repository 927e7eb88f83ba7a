/*
 * Posts each encoded event to the server's /events path on one background thread, so sends run in
 * submission order and never block the caller.
 */
package engagement;

import android.util.Log;

import app.dispatch.DataStore;
import app.dispatch.MetricsLogger;

import java.io.InputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import regioninfo.RegionInfo;

/** Sends encoded campaign events to the in-app messaging server (POST /events), one at a time. */
public final class TransportEventLogger implements MetricsLogger.EventLogger {
	public final RegionInfo server;
	public final Executor executor = Executors.newSingleThreadExecutor();

	public TransportEventLogger(RegionInfo server) {
		this.server = server;
	}

	public void send(byte[] bytes) {
		executor.execute(() -> {
			try (InputStream answer = DataStore.post(server, "/events", bytes)) {
				// The answer is read to its end and dropped; any failure is logged as a warning,
				// and the event is not retried.
				answer.readAllBytes();
			} catch (Exception e) {
				Log.w("FIAM.Headless", "Event not sent: " + e.getMessage());
			}
		});
	}
}
