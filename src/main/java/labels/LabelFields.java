/*
 * Function whose shared instance reads primaryText from a TopUpView; any other view fails the
 * cast.
 */
package labels;

import app.topup.TopUpView;

import java.util.function.Function;

/** Picks a label widget from a view contract. */
public final class LabelFields implements Function {
	public static final LabelFields primaryLabel = new LabelFields();

	@Override
	public Object apply(Object view) {
		return ((TopUpView) view).primaryText();
	}
}
