/*
 * Forms the base for flow steps built on two subscriptions that start() adds to one
 * CompositeDisposable. Each state that canContinue accepts starts createRequest, and switchMap
 * drops the previous request's results when a new state arrives; results are republished on
 * results. Items pass distinctUntilChanged with sameItem before DiffContext.onItem. stop()
 * disposes both subscriptions, and a disposed CompositeDisposable also disposes anything added
 * later, so calling start after stop has no lasting effect.
 */
package app.controller;

import com.multibrains.core.log.Logger;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.Optional;

import logging.LoggerFactory;

/**
 * A step of a flow that runs requests: each state the step receives (while canContinue allows it)
 * starts createRequest, whose results are published on results; the items are handed to the diff
 * context, each only when it differs from the previous one (sameItem). The step's own state is a
 * name moved by moveTo (empty for none).
 */
public abstract class BaseController {
	public final Logger logger = LoggerFactory.DEFAULT.getLogger(getClass(), null);
	/**
	 * Starts empty, so subscribers see no state until moveTo is called; moveTo(null) also gives
	 * empty.
	 */
	public final BehaviorSubject<Optional<String>> stepState = BehaviorSubject.createDefault(Optional.empty());
	public final PublishSubject<Object> results = PublishSubject.create();
	public final CompositeDisposable disposables = new CompositeDisposable();

	public abstract Observable createRequest(Object state);

	public abstract boolean sameItem(Object item1, Object item2);

	public abstract boolean canContinue(Object state);

	@SuppressWarnings("unchecked")
	public void start(Observable<?> states, Observable<?> items, DiffContext diffContext) {
		disposables.add(((Observable<Object>) states).filter(this::canContinue)
				.switchMap(state -> (Observable<Object>) createRequest(state))
				.subscribe(results::onNext, error -> logger.error(error, "Step failed")));
		disposables.add(((Observable<Object>) items).distinctUntilChanged(this::sameItem)
				.subscribe(diffContext::onItem, error -> logger.error(error, "Step items failed")));
	}

	public void moveTo(String name) {
		stepState.onNext(Optional.ofNullable(name));
	}

	public void stop() {
		disposables.dispose();
	}
}
