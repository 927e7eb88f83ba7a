/*
 * Backs the property with a BehaviorSubject, so observe() replays the latest value to each new
 * subscriber and get() reads it directly. set() compares the new value with equals and emits only
 * when it differs, so setting an equal value twice notifies subscribers once.
 */
package app.observables.mutable;

import app.observables.Property;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/** A Property that can be set; a set value that equals the current one is not reported again. */
public class MutableProperty<T> implements Property<T> {
	public final BehaviorSubject<T> subject;

	public MutableProperty(T initial) {
		subject = BehaviorSubject.createDefault(initial);
	}

	@Override
	public T get() {
		return subject.getValue();
	}

	public void set(T value) {
		T current = subject.getValue();
		if (current == null ? value != null : !current.equals(value)) {
			subject.onNext(value);
		}
	}

	@Override
	public Observable<T> observe() {
		return subject;
	}
}
