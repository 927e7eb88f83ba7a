/*
 * An immutable pair of an amount and a currency; the amount is a double, so exact decimal sums are
 * not guaranteed.
 */
package si;

import ce.Currency;

/** The passenger's balance for a coupon: amount and currency. */
public class ProfileSnapshot {
	public final double amount;
	public final Currency currency;

	public ProfileSnapshot(double amount, Currency currency) {
		this.amount = amount;
		this.currency = currency;
	}

	public double getAmount() {
		return amount;
	}

	public Currency getCurrency() {
		return currency;
	}
}
