/*
 * Keeps the value in a plain field for synchronous get() and emits each set through a
 * BehaviorSubject; the constructor's initial value is never emitted, so the subject has no value
 * until the first set.
 */
package app.statestore;

import app.state.StateHolder;

import io.reactivex.subjects.BehaviorSubject;

/** A state value that can be set; subject tells each new value. */
public class MutableState<T> implements StateHolder<T> {
	public final BehaviorSubject<T> subject = BehaviorSubject.create();
	public T value;

	public MutableState(T initial) {
		value = initial;
	}

	@Override
	public T get() {
		return value;
	}

	public void set(T newValue) {
		value = newValue;
		subject.onNext(newValue);
	}
}
