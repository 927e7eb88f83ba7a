/*
 * Wraps each saved Place as a row; rows are inner objects and need a presenter instance.
 */
package places;

/** The list of saved places. */
public class PlacesPresenter {
	/** One row of a saved place. */
	public class PlaceRow {
		public final Place place;

		public PlaceRow(Place place) {
			this.place = place;
		}
	}
}
