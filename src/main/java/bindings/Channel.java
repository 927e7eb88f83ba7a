/*
 * Holds a dialog slot's state: shown is a plain flag, while Requests remembers the latest posted
 * request and pushes each one to its current subscribers.
 */
package bindings;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/** A view model's dialog slot: the requests posted to it (the view shows them) and whether one is shown. */
public class Channel {
	public boolean shown;
	public final Requests requests = new Requests();

	public static class Requests {
		public final PublishSubject<Object> posted = PublishSubject.create();
		public Object last;

		public void post(Object request) {
			// last is set before emitting, so a subscriber that reads last inside onNext sees the
			// request it is being given.
			last = request;
			posted.onNext(request);
		}

		public Observable<Object> observe() {
			return posted;
		}
	}
}
