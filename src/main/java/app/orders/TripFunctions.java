/*
 * Holds RxJava functions over the kept trips; ACTIVE_TRIP is true only for a non-empty Collection,
 * so null or any other type gives false.
 */
package app.orders;

import io.reactivex.functions.Function;

import java.util.Collection;

/** Maps of the kept trips. */
public final class TripFunctions {
	/** With a trip running only preorders may be made. */
	public static final Function<Object, Boolean> ACTIVE_TRIP = trips -> trips instanceof Collection && !((Collection<?>) trips).isEmpty();

	private TripFunctions() {
	}
}
