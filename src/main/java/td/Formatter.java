/*
 * Formats a double with NumberFormat in the locale given to the constructor, dropping trailing
 * zeros.
 */
package td;

import java.text.NumberFormat;
import java.util.Locale;

/** Formats amounts: at most two decimals, in the default locale. */
public class Formatter {
	public final Locale locale;

	public Formatter(Locale locale) {
		this.locale = locale;
	}

	public String format(double amount) {
		NumberFormat format = NumberFormat.getNumberInstance(locale);
		// Example in Locale.US: 3.0 gives "3", 3.456 gives "3.46" and 1234.5 gives "1,234.5".
		format.setMinimumFractionDigits(0);
		format.setMaximumFractionDigits(2);
		return format.format(amount);
	}
}
