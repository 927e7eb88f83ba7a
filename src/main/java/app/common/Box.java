/*
 * Bridges nullable values into RxJava: Maybe.just refuses null, so callers get an empty Maybe
 * instead.
 */
package app.common;

import io.reactivex.Maybe;

/** A value that may be absent, as a Maybe. */
public final class Box {
	private Box() {
	}

	/** Empty for null, else the value. */
	public static <T> Maybe<T> of(T value) {
		return value == null ? Maybe.<T>empty() : Maybe.just(value);
	}
}
