/*
 * Runs DelayedLocationTracker over an AndroidLocationTracker bound to Robolectric's
 * LocationManager, with offsets from a PublishSubject and a clock read from a long array.
 * Locations are fed through the shadow manager and the main looper and reach an EventBus through
 * LocationPoster. The tests cover holding locations until an offset arrives, restamping them, and
 * the buffer's cap.
 */
package tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import bus.EventBus;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import model.LocationEvent;
import model.Query;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import providers.ProviderStream;

@RunWith(RobolectricTestRunner.class)
public class LocationTrackingTest {
	/**
	 * Elapsed-realtime milliseconds the tracker reads through its supplier; a test moves time by
	 * writing clock[0].
	 */
	private final long[] clock = {5000L};
	private final PublishSubject<Long> offsets = PublishSubject.create();
	private final LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
	private final DelayedLocationTracker tracker = new DelayedLocationTracker(
			new AndroidLocationTracker(manager, Looper.getMainLooper(), 0L), new ProviderStream(offsets), () -> clock[0]);

	@Test
	public void fixesWaitForTheClockThenAreRestampedAndPosted() {
		EventBus bus = new EventBus();
		List<Object> posted = new ArrayList<>();
		bus.events.subscribe(posted::add);
		tracker.setListener(new LocationPoster(bus)::postLocation);
		tracker.setActive(true);
		// At 1000 ms this location is behind the 5000 ms clock, yet nothing is posted until an
		// offset comes.
		feed(fix(1.0, 1000L));
		feed(fix(2.0, 9000L)); // ahead of the elapsed clock: dropped
		assertTrue(posted.isEmpty());

		offsets.onNext(100000L);
		clock[0] = 20000L;
		feed(fix(3.0, 15000L));
		assertEquals(2, posted.size());
		Query first = ((LocationEvent) posted.get(0)).location;
		assertEquals(1.0, first.latitude, 0.0);
		// Posted times are elapsed milliseconds plus the offset: 1000 + 100000 = 101000 here,
		// 15000 + 100000 = 115000 below.
		assertEquals(101000L, first.time);
		assertEquals(115000L, ((LocationEvent) posted.get(1)).location.time);
	}

	@Test
	public void bufferKeepsTheNewestThousandFixes() {
		for (int i = 0; i < 1005; i++)
			tracker.onLocation(new Query(i, 0.0, 0L));
		assertEquals(1000, tracker.buffer.size());
		// Latitudes 0 to 1004 go in and 1000 stay, so the five oldest were dropped and the first
		// left has latitude 5.
		assertEquals(5.0, tracker.buffer.getFirst().latitude, 0.0);
	}

	private void feed(Location location) {
		shadowOf(manager).simulateLocation(location);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Location fix(double latitude, long elapsedMillis) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(10.0);
		location.setTime(1L);
		// setTime is always 1; only the elapsed time varies, in nanoseconds, so the posted times
		// above come from it.
		location.setElapsedRealtimeNanos(elapsedMillis * 1000000L);
		return location;
	}
}
