/*
 * A Callable whose result is fixed when it is built. Kind 0 yields an empty Optional, and every
 * other kind yields the stored query.
 */
package app.rx.mapping;

import java.util.concurrent.Callable;

/** What an offer lookup gives when the repository has none: no offer (kind 0) or the query (1). */
public final class OfferCallable implements Callable<Object> {
	public final OfferMatcher matcher;
	public final Object query;
	public final int kind;

	public OfferCallable(OfferMatcher matcher, Object query, int kind) {
		this.matcher = matcher;
		this.query = query;
		this.kind = kind;
	}

	@Override
	public Object call() {
		// Any kind other than 0 returns the query, not just kind 1, and that query may be null.
		return kind == 0 ? java.util.Optional.empty() : query;
	}
}
