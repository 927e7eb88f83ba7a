/*
 * Formats a price as the formatter's text for the amount, followed by a space and the currency's
 * text when a currency is given.
 */
package el;

import ce.Currency;

import td.Formatter;
import td.TextContext;

/** A price as text: the amount and the currency's symbol (or code). */
public final class PriceFormatter {
	private PriceFormatter() {
	}

	public static String format(Formatter formatter, TextContext context, Currency currency, double amount) {
		String value = formatter.format(amount);
		return currency == null ? value : value + " " + currency;
	}
}
