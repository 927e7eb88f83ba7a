/*
 * Resolves offers for items in two steps. select takes the first offer already given with an item,
 * and Source loads the rest as item-to-offer maps.
 */
package domain;

import io.reactivex.Observable;

import java.util.List;

/** Finds the offer of each item: the one given with the item, else loaded from the source. */
public class OfferRouter {
	public final Source source;

	public OfferRouter(Source source) {
		this.source = source;
	}

	/** The offer of an item among those given with it: the first, or null when none. */
	public static Object select(List offers) {
		// A null list and an empty list both give null, and any offers after the first are
		// ignored.
		return offers == null || offers.isEmpty() ? null : offers.get(0);
	}

	/** Loads the offers of the items not yet resolved, as a map from item to offer. */
	public interface Source {
		Observable load(List keys);
	}
}
