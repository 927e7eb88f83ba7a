/*
 * Mutable repeat interval, boxed as a Double and null until set.
 */
package app.offers;

/** An offer with its repeat interval. */
public class BaseOffer {
	public Double interval;
}
