/*
 * Decides whether a country code matches the search. With no query, every code passes.
 */
package app.countrycode;

import country.CountryCode;

import java.util.function.Predicate;

public final class SearchFilter implements Predicate {
    public final boolean hasQuery;
    public final String query;
    
    @Override
    public final boolean test(final Object item) {
        final CountryCode code = (CountryCode) item;
        final String phoneCode = String.valueOf(code.getPhoneCode());
        final String name = code.getName().toLowerCase();
        // Example: the query "ge" keeps Germany by name, and the query "4" keeps phone code 44 by
        // number.
        return !hasQuery || phoneCode.startsWith(query) || name.startsWith(query);
    }
    
    public SearchFilter(final boolean hasQuery, final String query) {
        this.hasQuery = hasQuery;
        this.query = query;
    }
}
