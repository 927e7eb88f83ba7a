/*
 * One method yields the unfinished trips as an observable stream of collections.
 */
package app.trips.data;

import io.reactivex.Observable;

import java.util.Collection;

/** The passenger's trips that are not finished yet: the current list, then every change. */
public interface TripStore {
	Observable<? extends Collection<?>> observeTrips();
}
