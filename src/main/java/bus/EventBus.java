/*
 * Sends each posted event to the current subscribers; the serialized subject lets post be called
 * from several threads at once.
 */
package bus;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus: posted events reach every subscriber of {@link #events}.
 */
public class EventBus {
	public final Subject<Object> events = PublishSubject.create().toSerialized();

	public void post(Object event) {
		events.onNext(event);
	}
}
