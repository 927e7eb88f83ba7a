/*
 * Bridges Android location updates to a LocationTracker. setActive registers this object with the
 * LocationManager for the GPS and network providers on the given looper, or removes it again. Each
 * fix arrives in onLocationChanged, is copied into a Query and is passed to the current listener.
 */
package tracking;

import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.multibrains.core.log.Logger;

import logging.LoggerFactory;

import model.ProviderInfo;
import model.Query;

/**
 * Location fixes from Android's location service (GPS and network providers), as Query values
 * carrying the fix's elapsed-realtime stamp.
 */
public class AndroidLocationTracker implements LocationTracker, android.location.LocationListener {
	public final Logger logger = LoggerFactory.instance.getLogger(AndroidLocationTracker.class, null);
	public final LocationManager manager;
	public final Looper looper;
	public final long intervalMillis;
	public LocationListener listener;
	public boolean active;

	public AndroidLocationTracker(LocationManager manager, Looper looper, long intervalMillis) {
		this.manager = manager;
		this.looper = looper;
		this.intervalMillis = intervalMillis;
	}

	@Override
	public void setListener(LocationListener listener) {
		this.listener = listener;
	}

	@Override
	public void setActive(boolean active) {
		// Repeated calls with the same value do nothing, so updates are never registered twice.
		if (this.active == active)
			return;
		this.active = active;
		if (!active) {
			manager.removeUpdates(this);
			return;
		}
		try {
			// Providers other than GPS and network are skipped. A minimum distance of 0 means
			// updates are not filtered by distance, only paced by the interval.
			for (String provider : manager.getAllProviders())
				if (LocationManager.GPS_PROVIDER.equals(provider) || LocationManager.NETWORK_PROVIDER.equals(provider))
					manager.requestLocationUpdates(provider, intervalMillis, 0f, this, looper);
		} catch (SecurityException e) {
			// Reset so that a later setActive(true) tries again, for example once permission is
			// granted.
			this.active = false;
			logger.warn("No location permission: " + e);
		}
	}

	@Override
	public void stop() {
		setActive(false);
	}

	@Override
	public void onLocationChanged(Location location) {
		Query query = new Query(location.getLatitude(), location.getLongitude(), location.getTime());
		// Nanoseconds to milliseconds: 5,000,000,000 ns becomes 5000 ms.
		query.elapsed = location.getElapsedRealtimeNanos() / 1000000L;
		query.accuracy = location.getAccuracy();
		query.bearing = location.getBearing();
		query.speed = location.getSpeed();
		query.provider = ProviderInfo.of(location.getProvider());
		// With no listener set, the fix is dropped.
		if (listener != null)
			listener.onLocation(query);
	}
}
