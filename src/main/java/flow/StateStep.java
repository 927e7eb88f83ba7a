/*
 * Publishes the current state name. Each new subscriber gets the latest value at once, starting
 * with empty.
 */
package flow;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Optional;

/** A step of a flow: the name of the state it stands in (empty for none). */
public class StateStep {
	public final BehaviorSubject<Optional<String>> state = BehaviorSubject.createDefault(Optional.empty());

	public void moveTo(String name) {
		// A null name becomes an empty Optional, the same as having no state.
		state.onNext(Optional.ofNullable(name));
	}

	public Observable<Optional<String>> states() {
		return state;
	}
}
