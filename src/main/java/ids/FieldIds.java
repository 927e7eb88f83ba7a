/*
 * Static accessors that pull one field out of a view contract; SEARCH reads a CountryCodeView's
 * query, and any other view fails the cast.
 */
package ids;

import app.countrycode.CountryCodeView;

import java.util.function.Function;

/** Accessors of the view contracts' fields. */
public final class FieldIds {
	/** The search input of the phone-code view. */
	public static final Function<Object, Object> SEARCH = view -> ((CountryCodeView) view).getQuery();

	private FieldIds() {
	}
}
