/*
 * Formats coordinates with the locale it holds.
 */
package fe;

import java.util.Locale;

/** What stop addresses are resolved with: the locale the coordinates are written in. */
public class MapContext {
	public final Locale locale;

	public MapContext(Locale locale) {
		this.locale = locale;
	}

	public String formatPoint(double latitude, double longitude) {
		// Writes five decimals for each coordinate with the locale's decimal mark; 52.1 and 4.3
		// give "52.10000, 4.30000" in an English locale.
		return String.format(locale, "%.5f, %.5f", latitude, longitude);
	}
}
