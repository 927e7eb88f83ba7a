/*
 * Keeps the shown dialog in a BehaviorSubject, so a view that subscribes late still gets the
 * current one. Answers go out on a PublishSubject, which reaches only the subscribers present at
 * that moment.
 */
package controls;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.Optional;

/**
 * A dialog a view model asks for: request holds the dialog shown (empty when none); the answers
 * (a button id with its value) come out of answers.
 */
public class DialogControl {
	public final Request request = new Request();
	public final PublishSubject<common.Entry<Integer, Object>> answers = PublishSubject.create();

	public void dismiss() {
		request.current.onNext(Optional.empty());
	}

	/** The user's answer to the dialog shown: the button id and its value. */
	public void answer(int button, Object value) {
		// Dismissing first means request already reads empty when answer subscribers see the
		// answer.
		dismiss();
		answers.onNext(new common.Entry<>(button, value));
	}

	public Observable<common.Entry<Integer, Object>> answers() {
		return answers;
	}

	public static class Request {
		public final BehaviorSubject<Optional<Object>> current = BehaviorSubject.createDefault(Optional.empty());

		public void set(Object dialog) {
			// A null dialog is stored as empty, the same state dismiss() sets.
			current.onNext(Optional.ofNullable(dialog));
		}

		public Object get() {
			return current.getValue().orElse(null);
		}
	}
}
