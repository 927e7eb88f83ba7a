package app.location;

import android.annotation.SuppressLint;
import android.location.Location;
import android.location.LocationListener;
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
	public final LocationListener listener = this::deliver;

	public LocationClient(LocationManager manager, Subject<Query> sink) {
		this.manager = manager;
		this.sink = sink;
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
		for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
			if (manager.getAllProviders().contains(provider)) {
				Location last = manager.getLastKnownLocation(provider);
				if (last != null) {
					deliver(last);
				}
				manager.requestLocationUpdates(provider, 5000L, 5f, listener, Looper.getMainLooper());
			}
		}
	}

	public void stop() {
		if (started) {
			started = false;
			manager.removeUpdates(listener);
		}
	}

	public void deliver(Location location) {
		Query fix = new Query(location.getLatitude(), location.getLongitude(), location.getTime());
		fix.accuracy = location.getAccuracy();
		sink.onNext(fix);
	}
}
