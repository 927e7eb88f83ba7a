/*
 * Serves the repository's saved places sorted by priority and cut to a limit. Through the dao, it
 * adds places one after another.
 */
package app.search;

import app.query.SearchRequest;
import app.store.PlaceEntry;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The passenger's saved places (on the backend, through the PlaceRepository): listed, deleted and
 * reordered by the places screen (places), added and edited by the place screen (repository), and
 * offered as drop-offs on the home screen (query).
 */
public class SearchStore {
	public final PlaceRepository places;
	/** The same repository under the name the place screen uses. */
	public final PlaceRepository repository;

	public SearchStore(PlaceRepository places) {
		this.places = places;
		this.repository = places;
	}

	/** The saved places in priority order (at most request.limit; 0 for all); empty until the backend answers. */
	public Observable<List<PlaceEntry>> query(SearchRequest request) {
		Observable<List<PlaceEntry>> known = places.observe();
		// Before the first list exists, an empty list is emitted first so a subscriber has
		// something to show; after that, the BehaviorSubject's replayed value plays that role.
		if (!places.list.hasValue()) {
			known = known.startWith(new ArrayList<PlaceEntry>());
		}
		return known.map(list -> {
			List<PlaceEntry> sorted = new ArrayList<>(list);
			// Sorts a copy ascending by priority. For example, priorities 3, 1, 2 with limit 2
			// give the places with priorities 1 and 2, and limit 0 keeps all three.
			sorted.sort(Comparator.comparingInt(place -> place.priority));
			return request.limit > 0 && sorted.size() > request.limit ? sorted.subList(0, request.limit) : sorted;
		});
	}

	/** Writes to the stored places. */
	public final Dao dao = new Dao();

	public class Dao {
		/** Saves the places on the backend; observers get the new list when it pushes it. */
		public Completable insertAll(List<PlaceEntry> items) {
			List<Completable> adds = new ArrayList<>();
			for (PlaceEntry item : items) {
				adds.add(places.add(item.place, item.name));
			}
			// concat subscribes to each add only after the previous one completes. The first
			// failure stops the rest, and an empty list completes at once.
			return Completable.concat(adds);
		}
	}
}
