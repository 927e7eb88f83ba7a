/*
 * Hands out the offer stream of the query's repository directly. Each call returns that
 * repository's observable, with no mapping or caching here.
 */
package account;

import app.rx.mapping.OfferQuery;

import io.reactivex.Observable;

import java.util.List;

/** The customer's offers (wallets and card offers) as they change. */
public class OfferSource {
	public final OfferQuery query;

	public OfferSource(OfferQuery query) {
		this.query = query;
	}

	public Observable<List<Object>> offers() {
		return query.repository.observeOffers();
	}
}
