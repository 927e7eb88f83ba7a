/*
 * Holds the create-order step's loading flag, order tags and result state. It also defines a
 * Request type whose done signal completes when one create call ends.
 */
package order;

import app.observables.mutable.MutableProperty;

import com.multibrains.core.log.Logger;

import io.reactivex.subjects.CompletableSubject;

import java.util.Collection;
import java.util.Optional;

import logging.LoggerFactory;

import tags.OrderTags;

/**
 * The create-order step: tags are what the backend put on the created order; state.orderCreated
 * turns true when it was created without a details error (app.payment.UiCommand kind 14). A
 * Request is one running create call; when it ends loading stops and it completes (kind 15).
 */
public class CreateOrderPresenter {
	public final Logger logger = LoggerFactory.instance.getLogger(CreateOrderPresenter.class, null);
	/**
	 * Null until callers assign it.
	 */
	public Collection<OrderTags> tags;
	public final State state = new State();
	public final MutableProperty<Boolean> loading = new MutableProperty<>(false);

	/**
	 * Pushes the value into the observable loading property, which starts false.
	 */
	public static void setLoading(CreateOrderPresenter presenter, boolean loading) {
		presenter.loading.set(loading);
	}

	/** What the step shows. */
	public static class State {
		/**
		 * Empty means no result yet; it holds true or false once the create call has reported.
		 */
		public final MutableProperty<Optional<Boolean>> orderCreated = new MutableProperty<>(Optional.empty());
	}

	/** One create call of outer; done completes when it has ended. */
	public static class Request {
		public final CreateOrderPresenter outer;
		/**
		 * A CompletableSubject replays completion to late subscribers, and onComplete calls after
		 * the first have no effect.
		 */
		public final CompletableSubject done = CompletableSubject.create();

		public Request(CreateOrderPresenter outer) {
			this.outer = outer;
		}

		public void complete() {
			done.onComplete();
		}
	}
}
