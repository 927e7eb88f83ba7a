/*
 * Declares the two streams a loader offers: Optional-wrapped states and plain items.
 */
package app.loader;

import io.reactivex.Observable;

/** Loads a step's value: its states (an Optional of the current one) and its items. */
public interface StateLoader<T> {
	Observable<java.util.Optional<?>> states();

	Observable<?> items();
}
