/*
 * Holds which side the next page of a paged view enters from, starting right to left.
 */
package transitions;

import anim.Transition;

/** A paged view's state: the direction the next page comes from. */
public class PageState {
	public Transition.Direction direction = Transition.Direction.RIGHT_TO_LEFT;
}
