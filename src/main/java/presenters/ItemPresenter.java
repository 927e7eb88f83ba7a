/*
 * Holds only the object behind a row; the row's text is kept in ListPresenter.Entry.
 */
package presenters;

/** The presenter of one list row. */
public class ItemPresenter {
	/** What a row shows besides its text (its item). */
	public static class Model {
		public final Object item;

		public Model(Object item) {
			this.item = item;
		}
	}
}
