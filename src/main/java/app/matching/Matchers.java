/*
 * Defines pairwise matching. DEFAULT uses Objects.equals, so two nulls match and null never
 * matches a non-null value.
 */
package app.matching;

import java.util.Objects;

/** Tells whether two items are the same. */
public interface Matchers {
	/** Equality by equals. */
	Matchers DEFAULT = Objects::equals;

	boolean matches(Object a, Object b);
}
