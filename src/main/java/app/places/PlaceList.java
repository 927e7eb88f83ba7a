/*
 * Holds the saved-places row data, where each Item pairs a title with its kind, favourite or
 * recent.
 */
package app.places;

/** The rows of the saved-places list. */
public class PlaceList {
	public static class Item {
		public final String title;
		public final PlaceView.Kind kind;

		public Item(String title, PlaceView.Kind kind) {
			this.title = title;
			this.kind = kind;
		}
	}
}
