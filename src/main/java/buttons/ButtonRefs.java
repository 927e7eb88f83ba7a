/*
 * SUBMIT casts a view to CartViewContract and returns its submit button; other views throw
 * ClassCastException.
 */
package buttons;

import cart.CartViewContract;

import java.util.function.Function;

/** The buttons of form views, picked from their contracts. */
public final class ButtonRefs {
	public static final Function<Object, Object> SUBMIT = view -> ((CartViewContract) view).getSubmitButton();

	private ButtonRefs() {
	}
}
