/*
 * DEFAULT is a predicate that returns false for every error it receives.
 */
package transform;

import io.reactivex.functions.Predicate;

/**
 * Shared error filters.
 */
public final class Transforms {
	/** Lets no error pass as a completion. */
	public static final Predicate<Throwable> DEFAULT = error -> false;

	private Transforms() {
	}
}
