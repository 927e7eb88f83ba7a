/*
 * Mirrors a state stream into a BehaviorSubject so current can answer synchronously, and forwards
 * a separate change stream to a DiffContext.
 */
package base;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;

import viewstate.DiffContext;

/**
 * A view model over a state S: bind keeps the latest state of the state stream and tells the
 * context of every change the change stream reports. The view models of base.BasePresenter views
 * (made for a viewmodel.ViewContext) hold their properties as fields, in the order they are made.
 */
@SuppressWarnings("rawtypes")
public class BaseViewModel<S> extends viewmodel.ViewModel {
	public final BehaviorSubject<S> state = BehaviorSubject.create();
	public final CompositeDisposable disposables = new CompositeDisposable();
	/** The view model's dialog slot (the view shows what is posted to it). */
	public final bindings.Channel dialog = new bindings.Channel();

	public BaseViewModel() {
		super(null);
	}

	public BaseViewModel(viewmodel.ViewContext context) {
		super(context);
	}

	/**
	 * Both subscriptions go into disposables. Calling bind again adds another pair, and all stay
	 * alive until clear.
	 */
	@SuppressWarnings("unchecked")
	public void bind(Observable states, Observable changes, DiffContext context) {
		disposables.add(states.subscribe(s -> state.onNext((S) s)));
		disposables.add(changes.subscribe(context::changed));
	}

	public S current() {
		// Null until the first state arrives.
		return state.getValue();
	}

	public void clear() {
		// Ends the subscriptions but keeps the last state readable.
		disposables.clear();
	}
}
