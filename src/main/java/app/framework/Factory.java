/*
 * Bundles what every screen receives: the app state, the component as Data, the navigator, the
 * settings, and a request cache that AppRoot sets later. actions is a serialized PublishSubject,
 * so a subscriber sees only the actions emitted after it subscribes. as() returns this same
 * instance under other type arguments.
 */
package app.framework;

import actor.Navigator;

import app.data.Data;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The one thing every screen receives as its first constructor argument: the app state (state,
 * read through getState()), the component its bind hook reads (data), the navigator that opens
 * child screens, the settings, and the stream of app-wide actions (E). The Application creates
 * one and hands it to every screen.
 */
public class Factory<S, E> {
	public final S state;
	public final Data data;
	public final Navigator navigator;
	public final Settings settings;
	/** The app's one "open a child and await it" cache (set by AppRoot). */
	public app.ui.presenter.ActorRequestCache requestCache;
	/**
	 * toSerialized lets onNext be called from several threads and delivers the actions one at a
	 * time.
	 */
	public final Subject<E> actions = PublishSubject.<E>create().toSerialized();

	public Factory(S state, Data data, Navigator navigator, Settings settings) {
		this.state = state;
		this.data = data;
		this.navigator = navigator;
		this.settings = settings;
	}

	/** The same app state under other type arguments. */
	@SuppressWarnings("unchecked")
	public <S2, E2> Factory<S2, E2> as() {
		// The double cast returns this very factory, so state and actions stay shared. Wrong type
		// arguments show up only as a ClassCastException where the values are used.
		return (Factory<S2, E2>) (Factory<?, ?>) this;
	}
}
