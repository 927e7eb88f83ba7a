/*
 * Holds a query and a Finder that maps earlier queries to their offers. find turns a map lookup
 * into a Maybe that is empty when no offer is stored.
 */
package app.rx.mapping;

/** Matches offers to the tariffs of a route. */
public class OfferMatcher {
	public final OfferQuery query;

	public OfferMatcher(OfferQuery query) {
		this.query = query;
	}

	/** The offers found before, by query. */
	public final Finder repository = new Finder();

	public static class Finder {
		/**
		 * ConcurrentHashMap rejects null keys, so find with a null query throws
		 * NullPointerException.
		 */
		public final java.util.Map<Object, Object> offers = new java.util.concurrent.ConcurrentHashMap<>();

		public io.reactivex.Maybe<Object> find(Object query) {
			Object offer = offers.get(query);
			return offer == null ? io.reactivex.Maybe.empty() : io.reactivex.Maybe.just(offer);
		}
	}
}
