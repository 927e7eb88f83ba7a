/*
 * A single Function class whose int kind decides which ReviewView getter apply calls. The three
 * shared instances cover kinds 0, 1 and 2, and apply casts its argument on every call.
 */
package accessors;

import app.review.ReviewView;

import java.util.function.Function;

/** Picks a widget of the review view: the tip panel, the rating label, the done button. */
public final class ViewAccessors implements Function {
	public static final ViewAccessors hintPanel = new ViewAccessors(0);
	public static final ViewAccessors ratingLabel = new ViewAccessors(1);
	public static final ViewAccessors doneButton = new ViewAccessors(2);

	public final int kind;

	public ViewAccessors(int kind) {
		this.kind = kind;
	}

	@Override
	public Object apply(Object view) {
		switch (kind) {
			case 0:
				return ((ReviewView) view).getTip();
			case 1:
				return ((ReviewView) view).getDetails();
			// Every kind other than 0 or 1 lands here, so a negative or larger kind also returns
			// the action button.
			default:
				return ((ReviewView) view).getActionButton();
		}
	}
}
