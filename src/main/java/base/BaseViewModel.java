package base;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

import viewstate.DiffContext;

/**
 * A view model over a state S: bind keeps the latest state of the state stream and tells the
 * context of every change the change stream reports.
 */
public class BaseViewModel<S> {
	public final BehaviorSubject<S> state = BehaviorSubject.create();
	public final CompositeDisposable disposables = new CompositeDisposable();

	@SuppressWarnings("unchecked")
	public void bind(Observable states, Observable changes, DiffContext context) {
		disposables.add(states.subscribe(s -> state.onNext((S) s)));
		disposables.add(changes.subscribe(context::changed));
	}

	public S current() {
		return state.getValue();
	}

	public void clear() {
		disposables.clear();
	}
}
