/*
 * Applies an emission to CountryCodePresenter and rebuilds its list. Kind 0 ignores the value,
 * sorts the presenter's codes again in place with a CountryComparator, and refilters. Any other
 * kind takes the value as the new code list and refilters.
 */
package app.countrycode;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import sorting.CountryComparator;

import util.Lists;

public final class ListUpdater implements Consumer {
    public final int kind;
    public final CountryCodePresenter presenter;
    
    public ListUpdater(final CountryCodePresenter presenter, final int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }
    
    @Override
    public final void accept(final Object value) {
        switch (kind) {
            case 0: {
                // Sorts the loaded codes again before the list is rebuilt
                final List codes = presenter.allCodes;
                // Null or empty lists are not sorted. applyFilter still runs, and it does nothing
                // when the list is null.
                if (!Lists.isNullOrEmpty(codes)) {
                    final HashMap map = new HashMap<>();
                    Collections.sort(codes, new CountryComparator(presenter, map));
                }
                presenter.applyFilter();
                return;
            }
            default: {
                presenter.allCodes = (List) value;
                presenter.applyFilter();
                return;
            }
        }
    }
}
