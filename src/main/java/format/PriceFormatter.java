/*
 * Builds the amount text by splitting minor units into whole and fraction parts, then appends the
 * currency symbol.
 */
package format;

import money.CurrencySettings;
import money.MoneyFormat;

/** Writes an amount in minor units with its currency ("12.50 USD"). */
public final class PriceFormatter {
	private PriceFormatter() {
	}

	public static String format(MoneyFormat format, CurrencySettings currency, long amount, String currencyCode) {
		// Without a format, two fraction digits and '.' are used.
		int digits = format != null ? format.fractionDigits : 2;
		long unit = 1;
		for (int i = 0; i < digits; i++) {
			unit *= 10;
		}
		StringBuilder text = new StringBuilder();
		if (amount < 0) {
			text.append('-');
		}
		long abs = Math.abs(amount);
		text.append(abs / unit);
		if (digits > 0) {
			// Example: -1250 with 2 digits gives "-12.50", and 1205 pads the fraction "5" to "05",
			// giving "12.05".
			String fraction = String.valueOf(abs % unit);
			text.append(format != null ? format.decimalSeparator : '.');
			for (int i = fraction.length(); i < digits; i++) {
				text.append('0');
			}
			text.append(fraction);
		}
		String symbol = currency != null ? currency.symbol(currencyCode) : currencyCode;
		// If the currency settings give a null symbol, the number is returned alone, with no
		// trailing space.
		return symbol == null ? text.toString() : text + " " + symbol;
	}
}
