/*
 * Feeds location fixes into one sink by two paths. On start, each provider's last known location
 * is converted and sent directly; afterwards the tracker chain posts fixes to an internal bus,
 * whose LocationEvents are forwarded to the same sink. start and stop switch the tracker on and
 * off, guarded by started so repeated calls do nothing. Without a LocationManager there is no
 * tracker, isEnabled is false and start returns at once.
 */
package app.location;

import android.annotation.SuppressLint;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import io.reactivex.subjects.Subject;

import model.Query;

/**
 * The device's location: while started, every fix of the enabled providers goes to the sink.
 */
public class LocationClient {
	public final LocationManager manager;
	public final Subject<Query> sink;
	public boolean started;

	/**
	 * The fixes' way in: Android's location service, then the tracker that stamps each fix with the
	 * wall time of its elapsed-realtime clock (and drops fixes from the future), then the poster
	 * that puts it on the bus as a LocationEvent; the bus hands it to the sink.
	 */
	public final bus.EventBus bus = new bus.EventBus();
	public final tracking.DelayedLocationTracker tracker;
	public final tracking.LocationPoster poster;

	public LocationClient(LocationManager manager, Subject<Query> sink) {
		this.manager = manager;
		this.sink = sink;
		// Wall time minus time since boot gives the wall-clock instant of boot, which is the
		// offset handed to the provider stream.
		tracker = manager == null ? null : new tracking.DelayedLocationTracker(new tracking.AndroidLocationTracker(manager, Looper.getMainLooper(), 5000L),
				new providers.ProviderStream(io.reactivex.Observable.fromCallable(() -> System.currentTimeMillis() - android.os.SystemClock.elapsedRealtime())),
				android.os.SystemClock::elapsedRealtime);
		poster = new tracking.LocationPoster(bus);
		// The tracker exists only when a manager was given; without one, only the bus subscription
		// below is set up.
		if (tracker != null) tracker.setListener(poster::postLocation);
		// Subscribed once, for the client's whole life, independent of start and stop.
		bus.events.ofType(model.LocationEvent.class).subscribe(event -> sink.onNext(event.location));
	}

	public boolean isEnabled() {
		return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
	}

	/** Needs the location permission. */
	@SuppressLint("MissingPermission")
	public void start() {
		if (started || manager == null) {
			return;
		}
		started = true;
		// GPS is checked before the network provider, so its cached fix reaches the sink first;
		// providers the device lacks are skipped.
		for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
			if (manager.getAllProviders().contains(provider)) {
				Location last = manager.getLastKnownLocation(provider);
				if (last != null) {
					deliver(last);
				}
			}
		}
		// tracker is non-null here, because a non-null manager always builds one.
		tracker.setActive(true);
	}

	public void stop() {
		// Calling stop before start, or calling it twice, does nothing.
		if (started) {
			started = false;
			tracker.setActive(false);
		}
	}

	public void deliver(Location location) {
		// Example: a fix at 1.5, 2.5 with time 1000 and accuracy 12 becomes Query(1.5, 2.5, 1000)
		// with accuracy 12.
		Query fix = new Query(location.getLatitude(), location.getLongitude(), location.getTime());
		fix.accuracy = location.getAccuracy();
		sink.onNext(fix);
	}
}
