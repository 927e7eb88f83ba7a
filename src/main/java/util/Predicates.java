/*
 * Shared non-null predicate, usable with filters and streams.
 */
package util;

import java.util.Objects;
import java.util.function.Predicate;

/** Shared predicates. */
public final class Predicates {
	public static final Predicate<Object> NON_NULL = Objects::nonNull;

	private Predicates() {
	}
}
