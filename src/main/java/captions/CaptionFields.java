/*
 * A shared raw Function that casts a view to TopUpView and returns its secondary text widget;
 * other views throw ClassCastException.
 */
package captions;

import app.topup.TopUpView;

import java.util.function.Function;

/** Picks a caption widget from a view contract. */
public final class CaptionFields implements Function {
	public static final CaptionFields secondaryLabel = new CaptionFields();

	@Override
	public Object apply(Object view) {
		return ((TopUpView) view).secondaryText();
	}
}
