/*
 * Follows the same rule as Holder: null becomes an empty Maybe, and any other value a one-item
 * Maybe.
 */
package common;

import io.reactivex.Maybe;

/**
 * A Maybe of a value that may be null: empty for null.
 */
public final class Maybes {
	private Maybes() {
	}

	public static <T> Maybe<T> ofNullable(T value) {
		return value == null ? Maybe.<T>empty() : Maybe.just(value);
	}
}
