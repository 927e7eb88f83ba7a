/*
 * A shared, stateless function that casts a row to CountryCodeRow and returns its code; any other
 * row throws ClassCastException.
 */
package selectors;

import country.CountryCodeRow;

import java.util.function.Function;

/** The country code of a chosen row of the phone-code list. */
public final class SelectionExtractor implements Function<Object, Object> {
	public static final SelectionExtractor INSTANCE = new SelectionExtractor();

	@Override
	public Object apply(Object row) {
		return ((CountryCodeRow) row).code();
	}
}
