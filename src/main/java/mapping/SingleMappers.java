/*
 * An empty Optional is the only value that fails. A null passes too, because null is not an
 * instance of Optional.
 */
package mapping;

import io.reactivex.functions.Predicate;

import java.util.Optional;

/**
 * Predicates for single values.
 */
public final class SingleMappers {
	/** Passes a value that is there: a present Optional, or any other value. */
	public static final Predicate<Object> WRAP = value -> !(value instanceof Optional) || ((Optional<?>) value).isPresent();

	private SingleMappers() {
	}
}
