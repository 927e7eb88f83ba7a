/*
 * An Rx Action run on a search event; each run sets the search's failed flag to true, and nothing
 * here resets it.
 */
package search;

import io.reactivex.functions.Action;

/**
 * Kind 3 marks the nearby search as failed.
 */
public class PlacesCallback implements Action {
	public final NearbyPlacesSearch search;
	public final int kind;

	public PlacesCallback(NearbyPlacesSearch search, int kind) {
		this.search = search;
		this.kind = kind;
	}

	@Override
	public void run() {
		search.failed = true;
	}
}
