/*
 * Base for screen message requesters: subclasses implement request, and events exposes the shared
 * subject typed as an Observable.
 */
package requests;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

/** Requests the in-app messages of a screen class; its events are the results it delivered. */
public abstract class Requester {
	/**
	 * A publish subject, so only subscribers present when a result is emitted receive it.
	 */
	public final PublishSubject<Object> eventSubject = PublishSubject.create();
	public Consumer<Object> callback;

	public Observable<Object> events() {
		return eventSubject;
	}

	public abstract Single<List<String>> request(String screenClass);
}
