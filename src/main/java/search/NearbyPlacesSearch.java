/*
 * Exposes the failed flag, which PlacesCallback sets, as a stream of one value.
 */
package search;

import io.reactivex.Observable;

/**
 * Searches the places near the passenger; after a failed search the places are empty.
 */
public class NearbyPlacesSearch {
	public boolean failed;

	public Observable<Boolean> createStateObservable() {
		// just captures the flag's value at this call, so an observable that is already built does
		// not see a later failure.
		return Observable.just(failed);
	}
}
