/*
 * Adds a stop's surcharge to a base fare only when both use the same currency; every other case
 * returns the base unchanged.
 */
package pricing;

import domain.Ride;

import entity.Stop;

import model.Money;

/**
 * The fare for a ride ending at a stop: the base price plus the stop's surcharge.
 */
public final class FareCalculator {
	private FareCalculator() {
	}

	/** Null when there is no base price; a surcharge in another currency is not added. */
	public static Money resolve(Ride ride, Money base, Stop stop) {
		if (base == null) {
			return null;
		}
		if (stop == null || stop.surcharge == null || stop.surcharge.currency != base.currency) {
			return base;
		}
		// For example, a base of 100 and a surcharge of 20 in the same currency give 120.
		return new Money(base.amount + stop.surcharge.amount, base.currency);
	}
}
