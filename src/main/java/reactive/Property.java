/*
 * Wraps two subjects that set feeds in turn, so values replays the latest value to each new
 * subscriber while changes forwards only sets made after subscribing.
 */
package reactive;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * A value that can be watched: values() gives the current value and every later one, changes()
 * only the later ones.
 */
public class Property<T> {
	public final BehaviorSubject<T> valueStream;
	public final PublishSubject<T> changeStream = PublishSubject.create();

	public Property(T initial) {
		// A null initial leaves no value, so get returns null and values emits nothing until the
		// first set.
		valueStream = initial == null ? BehaviorSubject.create() : BehaviorSubject.createDefault(initial);
	}

	public T get() {
		return valueStream.getValue();
	}

	public void set(T value) {
		valueStream.onNext(value);
		changeStream.onNext(value);
	}

	public Observable<T> values() {
		return valueStream;
	}

	public Observable<T> changes() {
		return changeStream;
	}
}
