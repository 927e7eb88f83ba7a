/*
 * A Function that picks one ReviewView widget by kind, with the three shared instances covering
 * the kinds. A view that is not a ReviewView throws ClassCastException.
 */
package getters;

import app.review.ReviewView;

import java.util.function.Function;

/** Picks a widget of the review view: the trip details button, the trip label, the comment input. */
public final class ViewGetters implements Function {
	public static final ViewGetters detailsButton = new ViewGetters(0);
	public static final ViewGetters tripLabel = new ViewGetters(1);
	public static final ViewGetters commentInput = new ViewGetters(2);

	public final int kind;

	public ViewGetters(int kind) {
		this.kind = kind;
	}

	@Override
	public Object apply(Object view) {
		switch (kind) {
			case 0:
				return ((ReviewView) view).getTripInfo();
			case 1:
				return ((ReviewView) view).getSummary();
			// Any kind other than 0 or 1, not just 2, gives the comment widget.
			default:
				return ((ReviewView) view).getComment();
		}
	}
}
