/*
 * Registers a handler in the constructor, so updates flow from the moment of creation. Each order
 * is republished through a serialized subject.
 */
package app.repository;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import messages.OrderData;

import query.ItemQuery;

import store.DataService;

/** The orders the backend pushes (message 60) as each of them changes, told on the main thread (after the app's own order). */
public class OrderUpdates {
	public final Subject<ItemQuery> subject = PublishSubject.<ItemQuery>create().toSerialized();

	public OrderUpdates(DataService service) {
		service.addHandler(60, message -> {
			// Emission is posted to the main looper; subscribers that join later miss earlier
			// orders because a PublishSubject replays none.
			new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> subject.onNext(((OrderData) message).toOrder()));
			return message;
		});
	}

	public Observable<ItemQuery> observe() {
		return subject;
	}
}
