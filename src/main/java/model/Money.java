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

	@Override
	public String toString() {
		return amount + " " + currency;
	}
}
