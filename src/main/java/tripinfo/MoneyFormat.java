/*
 * Writes an amount held in minor units as a decimal number plus its currency, in a fixed locale.
 */
package tripinfo;

import java.util.Locale;

/** How amounts (in minor units) are written (the device's locale). */
public class MoneyFormat {
	public final Locale locale;

	public MoneyFormat(Locale locale) {
		this.locale = locale;
	}

	public String format(model.Money money) {
		// A null money or a null amount gives null. Otherwise, for example, 1250 with EUR gives
		// 12.50 EUR in an English locale and 12,50 EUR in a German one.
		return money == null || money.amount == null ? null : String.format(locale, "%.2f %s", money.amount / 100.0, money.currency);
	}
}
