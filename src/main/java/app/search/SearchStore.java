package app.search;

/**
 * The passenger's places: the saved places (places for the list, repository for the edit screen;
 * one store on the backend).
 */
public class SearchStore {
	public final PlaceRepository places;
	public final PlaceRepository repository;

	public SearchStore(PlaceRepository places) {
		this.places = places;
		this.repository = places;
	}
}
