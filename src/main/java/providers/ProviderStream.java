/*
 * Wraps the given Observable as is, with no buffering or sharing added.
 */
package providers;

import io.reactivex.Observable;

/**
 * Emits the clock offset (wall time minus elapsed realtime, in ms) that location fixes are stamped
 * with; the first value makes a DelayedLocationTracker ready.
 */
public class ProviderStream {
	public final Observable<Long> updates;

	public ProviderStream(Observable<Long> updates) {
		this.updates = updates;
	}
}
