/*
 * The bookable predicate casts every input to api.Ride; any other type throws, and null fails on
 * the field read.
 */
package rules;

import java.util.function.Predicate;

import api.Ride;

/** Rules of the rides on offer. */
public final class RideRules {
	/** A ride the order can be booked on. */
	public static final Predicate<Object> IS_BOOKABLE = ride -> ((Ride) ride).bookable;

	private RideRules() {
	}
}
