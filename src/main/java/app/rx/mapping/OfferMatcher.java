package app.rx.mapping;

/** Matches offers to the tariffs of a route. */
public class OfferMatcher {
	public final OfferQuery query;

	public OfferMatcher(OfferQuery query) {
		this.query = query;
	}
}
