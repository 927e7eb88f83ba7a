/*
 * Looks up display symbols by currency code in a mutable map. A null code, or one with no symbol,
 * returns the code itself, so null gives null.
 */
package money;

import java.util.HashMap;
import java.util.Map;

/** The symbols shown for currency codes; a code without one is shown as is. */
public class CurrencySettings {
	public final Map<String, String> symbols = new HashMap<>();

	public String symbol(String code) {
		String symbol = code == null ? null : symbols.get(code);
		return symbol != null ? symbol : code;
	}
}
