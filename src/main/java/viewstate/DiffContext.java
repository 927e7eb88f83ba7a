/*
 * Sends change signals from a state holder to its view through one shared PublishSubject.
 */
package viewstate;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/** Tells a view that its state changed (changed()); the view re-reads it on each signal. */
public class DiffContext {
	public final PublishSubject<Object> signals = PublishSubject.create();

	public void changed(Object what) {
		// A PublishSubject keeps no history, so a view that subscribes late misses earlier signals
		// and starts from the state as it reads it.
		signals.onNext(what);
	}

	public Observable<Object> observe() {
		return signals;
	}
}
