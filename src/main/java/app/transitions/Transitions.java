/*
 * Lists the transition directions a screen change may use.
 */
package app.transitions;

/** Screen transitions (the navigator reads them by name, as actor.Navigator.Transition). */
public final class Transitions {
	private Transitions() {
	}

	public enum Direction {
		NONE, RIGHT_TO_LEFT, LEFT_TO_RIGHT, FROM_BOTTOM, TO_BOTTOM, FADE
	}
}
