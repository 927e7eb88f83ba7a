/*
 * WRAP turns every result into an Optional: an Optional passes through unchanged, null becomes
 * empty, and any other value is wrapped, so Optionals are never nested.
 */
package app.common;

import io.reactivex.functions.Function;

import java.util.Optional;

/** Maps of lookup results. */
public final class ResultFunctions {
	/** A looked-up value as an Optional (a missing one is empty). */
	public static final Function<Object, Object> WRAP = value -> value instanceof Optional ? value : Optional.ofNullable(value);

	private ResultFunctions() {
	}
}
