/*
 * Groups the app state it is given with a session tracker and an account subject that each
 * instance creates for itself.
 */
package account;

import app.state.AppState;

import io.reactivex.subjects.BehaviorSubject;

/** The signed-in account: logging out (TaskRunnable 1) stops session tracking and clears the account from the app state. */
public class AccountManager {
	public final AppState appState;
	public final SessionTracker sessionTracker = new SessionTracker();
	public final AccountSubject accountSubject = new AccountSubject();

	public AccountManager(AppState appState) {
		this.appState = appState;
	}

	/** Tracks the account's session while it runs. */
	public static class SessionTracker {
		/**
		 * stop only clears this flag; nothing in this class sets it to true.
		 */
		public boolean running;

		public void stop() {
			running = false;
		}
	}

	/** The current account value, as a stream. */
	public static class AccountSubject {
		/**
		 * A BehaviorSubject replays the latest published value to each new subscriber, so a late
		 * observer still sees the current account.
		 */
		public final BehaviorSubject<Object> subject = BehaviorSubject.create();

		public void publish(Object value) {
			subject.onNext(value);
		}
	}
}
