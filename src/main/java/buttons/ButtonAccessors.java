/*
 * Each function casts a view to StoreDetailView and returns one of its widgets, so callers can
 * hold a getter without knowing the view type.
 */
package buttons;

import app.storedetail.StoreDetailView;

import java.util.function.Function;

/** The buttons of the saved-place form (app.storedetail.StoreDetailView). */
public final class ButtonAccessors {
	/**
	 * A view of any other type throws ClassCastException here and in the two getters below.
	 */
	public static final Function<Object, Object> EDIT_ADDRESS = view -> ((StoreDetailView) view).getEditModel();
	public static final Function<Object, Object> SAVE = view -> ((StoreDetailView) view).getStoreModel();
	public static final Function<Object, Object> DELETE = view -> ((StoreDetailView) view).getDeleteButton();

	private ButtonAccessors() {
	}
}
