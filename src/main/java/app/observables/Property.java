/*
 * A read-only value, with get() for its current value and observe() for its changes.
 */
package app.observables;

import io.reactivex.Observable;

/** A value that can be read now and followed. */
public interface Property<T> {
	T get();

	/** The current value, then every change. */
	Observable<T> observe();
}
