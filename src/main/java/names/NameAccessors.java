/*
 * Reads the title state from a StoreDetailView passed as Object; any other view type throws
 * ClassCastException.
 */
package names;

import app.storedetail.StoreDetailView;

import java.util.function.Function;

/** The name input of the saved-place form. */
public final class NameAccessors {
	public static final Function<Object, Object> NAME = view -> ((StoreDetailView) view).getTitleState();

	private NameAccessors() {
	}
}
