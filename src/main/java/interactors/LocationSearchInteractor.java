/*
 * Holds the search and the repository, and from construction onward clears the repository on every
 * location event.
 */
package interactors;

import app.location2.LocationEvents;
import app.location2.LocationRepository;
import app.location2.LocationSearch;

import io.reactivex.disposables.Disposable;

/** Place search over the stored locations; each location event clears the stored locations. */
public class LocationSearchInteractor {
	public final LocationSearch search;
	public final LocationRepository repository;
	public final Disposable subscription;

	public LocationSearchInteractor(LocationSearch search, LocationRepository repository, LocationEvents events) {
		this.search = search;
		this.repository = repository;
		// Subscribes at once and keeps the Disposable as the only way to stop the clearing;
		// flatMapCompletable runs each event's clear without waiting for earlier ones.
		this.subscription = events.observeEvents().flatMapCompletable(event -> repository.clear()).subscribe();
	}
}
