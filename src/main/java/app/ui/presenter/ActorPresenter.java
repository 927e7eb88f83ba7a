/*
 * Shared base that keeps a presenter's request cache, its store and its current state, and derives
 * the app state handle from the cache. The builders map starts empty for each instance and is
 * filled from outside.
 */
package app.ui.presenter;

import app.framework.Factory;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Base of the "interactor" presenters: the app's request cache (open a child and await it), the
 * store of its own state, and the app state handle that the children it builds receive.
 */
public abstract class ActorPresenter<A, S> {
	public final ActorRequestCache requestCache;
	public final store.Store<A, S> store;
	public S state;
	/** The app state handle the built screens receive (context and actorFactory are the same). */
	@SuppressWarnings("rawtypes")
	public final Factory context;
	@SuppressWarnings("rawtypes")
	public final Factory actorFactory;
	/** Builders of the screens opened by kind (DetailRequest), registered by the app. */
	public final Map<Integer, Supplier<?>> builders = new HashMap<>();

	public ActorPresenter(ActorRequestCache requestCache, store.Store<A, S> store, S initialState) {
		this.requestCache = requestCache;
		this.store = store;
		this.state = initialState;
		// A null request cache leaves both context and actorFactory null; otherwise both point at
		// the cache's factory.
		this.context = requestCache != null ? requestCache.factory : null;
		this.actorFactory = context;
	}
}
