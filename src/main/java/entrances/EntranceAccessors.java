/*
 * ENTRANCE casts its argument to StoreDetailView and reads its entrance state, throwing
 * ClassCastException for any other view.
 */
package entrances;

import app.storedetail.StoreDetailView;

import java.util.function.Function;

/** The entrance input of the saved-place form. */
public final class EntranceAccessors {
	public static final Function<Object, Object> ENTRANCE = view -> ((StoreDetailView) view).getEntranceState();

	private EntranceAccessors() {
	}
}
