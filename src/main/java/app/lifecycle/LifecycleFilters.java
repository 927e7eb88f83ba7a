/*
 * Holds a shared predicate that passes only RESUMED events. Because it takes any Object, a PAUSED
 * event or an unrelated value is dropped.
 */
package app.lifecycle;

import io.reactivex.functions.Predicate;

/** Filters of the lifecycle stream. */
public final class LifecycleFilters {
	/** The Activity shows (again). */
	public static final Predicate<Object> ACTIVE = event -> event == LifecycleEvent.RESUMED;

	private LifecycleFilters() {
	}
}
