/*
 * Pairs a long count of minor units with its currency code.
 */
package data;

/** A price in minor units of its currency. */
public class Price {
	public final long amount;
	public final String currencyCode;

	public Price(long amount, String currencyCode) {
		this.amount = amount;
		this.currencyCode = currencyCode;
	}
}
