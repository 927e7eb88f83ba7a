/*
 * A shared raw Function that casts its argument to TopUpView and returns its top-up button; other
 * view types throw ClassCastException.
 */
package buttons;

import app.topup.TopUpView;

import java.util.function.Function;

/** Picks a button widget from a view contract. */
public final class ButtonFields implements Function {
	public static final ButtonFields topUp = new ButtonFields();

	@Override
	public Object apply(Object view) {
		return ((TopUpView) view).topUpButton();
	}
}
