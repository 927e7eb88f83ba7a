/*
 * Holds a boxed amount in minor units together with its currency.
 */
package model;

import entity.CurrencyCode;

/**
 * An amount in minor units (cents) of a currency. Amounts of one currency order by size.
 */
public class Money implements Comparable<Money>, TripSummary, ce.Place {
	public final Long amount;
	public final CurrencyCode currency;

	public Money(Long amount, CurrencyCode currency) {
		this.amount = amount;
		this.currency = currency;
	}

	@Override
	public int compareTo(Money other) {
		// Only the amounts are compared, so both sides must be in one currency. 1250 in one
		// currency against 1250 in another gives 0 here, even though equals says the two differ.
		return Long.compare(amount, other.amount);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Money && amount.equals(((Money) o).amount) && currency == ((Money) o).currency;
	}

	@Override
	public int hashCode() {
		return amount.hashCode() * 31 + (currency == null ? 0 : currency.hashCode());
	}

	/** As shown: the amount in major units, two decimals, and the currency ("12.50 USD"). */
	@Override
	public String toString() {
		// A null amount prints only the currency.
		return amount == null ? String.valueOf(currency) : new tripinfo.MoneyFormat(java.util.Locale.getDefault()).format(this);
	}
}
