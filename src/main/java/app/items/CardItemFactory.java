/*
 * Copies a collection of offer items into a new list, in the collection's iteration order, so it
 * can be used wherever a Function from collection to list is expected.
 */
package app.items;

import app.catalog.OfferItem;
import app.checkout.CardsPresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

/** Turns one offer's cards into the row group the cards view lists. */
public final class CardItemFactory implements Function<Collection<OfferItem>, List<OfferItem>> {
	public final CardsPresenter presenter;

	public CardItemFactory(CardsPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public List<OfferItem> apply(Collection<OfferItem> group) {
		// The result is a fresh ArrayList, so later changes to the returned list leave the group
		// untouched.
		return new ArrayList<>(group);
	}
}
