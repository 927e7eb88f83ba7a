/*
 * Holds the flow flag in a BehaviorSubject that starts false, so observers get the current value
 * at once and then only changes.
 */
package app.util;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/** Whether a booking flow runs (the map stops following the user's moves meanwhile). */
public class FlowManager {
	public final BehaviorSubject<Boolean> active = BehaviorSubject.createDefault(false);

	public void setActive(boolean value) {
		active.onNext(value);
	}

	public boolean isActive() {
		return Boolean.TRUE.equals(active.getValue());
	}

	public Observable<Boolean> observe() {
		// Setting true twice in a row reaches observers as a single true.
		return active.distinctUntilChanged();
	}
}
