/*
 * Holds the state that message loading shares: the context and scheduler given at construction,
 * the disposables of running work, and the current screen class, requester and callback.
 * RequestLoader is the record that LoaderCallback and LoaderHandler write to. EventConsumer reads
 * callback from the manager, and FailureHandler reads screenClass.
 */
package messages;

import core.AppContext;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import requests.Requester;

/**
 * The in-app messages of the open screen: the requester chosen for the app (CaseDispatcher kind 5)
 * loads them per screen class (kind 6) and hands results and events to the callback.
 */
public class MessageManager {
	public final AppContext appContext;
	public final Scheduler scheduler;
	public final CompositeDisposable disposables = new CompositeDisposable();
	public String screenClass;
	public Requester requester;
	public Consumer<Object> callback;

	public MessageManager(AppContext appContext, Scheduler scheduler) {
		this.appContext = appContext;
		this.scheduler = scheduler;
	}

	/** One load of a screen's messages: whether it runs, and its last result or error. */
	public static class RequestLoader {
		/**
		 * Set once from the constructor argument, tying each loader to the manager it belongs to.
		 */
		public final MessageManager this$0;
		public boolean loading;
		public Object result;
		public Throwable error;

		public RequestLoader(MessageManager manager) {
			this.this$0 = manager;
		}
	}
}
