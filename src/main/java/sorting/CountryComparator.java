/*
 * Compares two CountryCode values by running a collator for the default locale over a cached sort
 * key, and falls back to phone code when the keys tie. key builds that form in three steps: it
 * decomposes the name to NFD, drops combining marks and lowercases in the root locale. It then
 * stores the result in the shared keys map, so each code is normalized once.
 */
package sorting;

import country.CountryCode;

import java.text.Collator;
import java.text.Normalizer;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

/**
 * Orders country codes by name as the user reads them: case and accents aside (the cache keeps each
 * name's sort form), ties by phone code.
 */
public final class CountryComparator implements Comparator<Object> {
	public final Object owner;
	public final Map<Object, String> keys;
	public final Collator collator = Collator.getInstance(Locale.getDefault());

	public CountryComparator(Object owner, Map keys) {
		this.owner = owner;
		this.keys = keys;
	}

	@Override
	public int compare(Object a, Object b) {
		// Both arguments must be CountryCode instances; anything else throws ClassCastException.
		CountryCode first = (CountryCode) a;
		CountryCode second = (CountryCode) b;
		int byName = collator.compare(key(first), key(second));
		return byName != 0 ? byName : Integer.compare(first.getPhoneCode(), second.getPhoneCode());
	}

	public String key(CountryCode code) {
		// Example: "Perú" decomposes to "Peru" plus a combining accent, loses the accent and
		// becomes "peru". String.valueOf turns a null name into "null" instead of throwing.
		return keys.computeIfAbsent(code, c -> Normalizer.normalize(String.valueOf(code.getName()), Normalizer.Form.NFD)
				.replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT));
	}
}
