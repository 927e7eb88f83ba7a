/*
 * Stores the online flag in a BehaviorSubject that starts at true, so each subscriber gets the
 * current value at once.
 */
package services;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Whether the device is online; the platform's network callback reports each change.
 */
public class ConnectivityMonitor {
	public final BehaviorSubject<Boolean> online = BehaviorSubject.createDefault(Boolean.TRUE);

	public Observable<Boolean> observe() {
		// Repeats are dropped per subscriber: true, true, false reaches it as true, false.
		return online.distinctUntilChanged();
	}

	public void onConnectivityChanged(boolean connected) {
		online.onNext(connected);
	}
}
