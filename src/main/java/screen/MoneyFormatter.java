/*
 * Values that are not Money fall back to their string form, with null staying null; a missing
 * amount prints as 0.00 and a missing currency leaves no suffix.
 */
package screen;

import java.util.Locale;

import model.Money;

/**
 * Formats an amount in minor units with its currency ("12.50 USD").
 */
public class MoneyFormatter {
	public String format(Object value) {
		if (!(value instanceof Money)) {
			return value == null ? null : String.valueOf(value);
		}
		Money money = (Money) value;
		long amount = money.amount == null ? 0L : money.amount;
		// Minor units are split by 100: 1250 gives 12.50 and 5 gives 0.05, with the cents always
		// padded to two digits.
		String text = String.format(Locale.US, "%d.%02d", amount / 100, Math.abs(amount % 100));
		return money.currency == null ? text : text + " " + money.currency;
	}
}
