/*
 * Wraps a serialized PublishSubject so several threads may emit refresh items; a late subscriber
 * misses earlier items.
 */
package app.state;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Refresh signals of a view presenter: each item makes it build and render its state again.
 */
public class Events {
	public final Subject<Object> subject = PublishSubject.create().toSerialized();
}
