/*
 * Keeps the value inside a BehaviorSubject, so reads and observers share one source.
 */
package rxvalues;

import io.reactivex.subjects.BehaviorSubject;

import values.ValueHolder;

/**
 * A value holder whose changes can be observed (the latest value first).
 */
public class ObservableValueHolder<T> implements ValueHolder<T> {
	public final BehaviorSubject<T> changes;

	public ObservableValueHolder(T initial) {
		// A BehaviorSubject cannot hold null, so a null initial value leaves it empty and get
		// returns null until the first set.
		changes = initial != null ? BehaviorSubject.createDefault(initial) : BehaviorSubject.create();
	}

	@Override
	public T get() {
		return changes.getValue();
	}

	public void set(T value) {
		changes.onNext(value);
	}
}
