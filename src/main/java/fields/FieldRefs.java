/*
 * Accessor that picks the e-mail input from a view. The view must be a CartViewContract, or the
 * cast throws ClassCastException.
 */
package fields;

import cart.CartViewContract;

import java.util.function.Function;

/** The input fields of form views, picked from their contracts. */
public final class FieldRefs {
	public static final Function<Object, Object> EMAIL = view -> ((CartViewContract) view).getEmailInput();

	private FieldRefs() {
	}
}
