/*
 * A stateless shared function that casts its argument to CountryCodeView and returns its results
 * list; any other view throws ClassCastException.
 */
package adapters;

import app.countrycode.CountryCodeView;

import java.util.function.Function;

/** Picks the sectioned results list (rows and headers by item type) from the phone-code view. */
public final class ItemTypeAdapter implements Function<Object, Object> {
	public static final ItemTypeAdapter INSTANCE = new ItemTypeAdapter();

	@Override
	public Object apply(Object view) {
		return ((CountryCodeView) view).getResults();
	}
}
