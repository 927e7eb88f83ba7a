/*
 * Provides one shared no-op object that serves both as an Action and as a Consumer, for
 * subscriptions that must pass callbacks but need no reaction.
 */
package app.common;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/** Shared callbacks. */
public final class CommonConsumers {
	/** Ignores a completion or a value. */
	public static final Ignore IGNORE = new Ignore();

	private CommonConsumers() {
	}

	public static final class Ignore implements Action, Consumer<Object> {
		@Override
		public void run() {
		}

		@Override
		public void accept(Object value) {
		}
	}
}
