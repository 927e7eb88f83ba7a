/*
 * Holds comparers for distinctUntilChanged, where true means "same" and drops the item. With
 * SAME_PRESENCE, a change from null to set or from set to null passes, while a change from one set
 * point to another is dropped.
 */
package app.timing;

import io.reactivex.functions.BiPredicate;

/** Comparers for distinctUntilChanged of the home screen's booking points. */
public final class StateTransforms {
	/** Two points are the same when both are null or both set (a booking starts once). */
	public static final BiPredicate<Object, Object> SAME_PRESENCE = (a, b) -> (a == null) == (b == null);
	/** Points are the same when equal. */
	public static final BiPredicate<Object, Object> EQUAL = java.util.Objects::equals;

	private StateTransforms() {
	}
}
