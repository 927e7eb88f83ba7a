package sorting;

import domain.PriceQuote;

import java.util.Comparator;

/**
 * Orders quotes cheapest first; quotes without a price go last.
 */
public final class QuoteOrder {
	public static final Comparator<PriceQuote> COMPARATOR = (a, b) -> {
		// Example: prices 5, null and 3 sort as 3, 5, null. Two null prices compare equal.
		if (a.price == null || b.price == null) {
			return a.price == null ? (b.price == null ? 0 : 1) : -1;
		}
		return a.price.compareTo(b.price);
	};

	private QuoteOrder() {
	}
}
