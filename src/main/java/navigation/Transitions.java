/*
 * Exposes the actor.Navigator.Transition constants under Transitions.Animation for the screen
 * factories; the class itself cannot be instantiated.
 */
package navigation;

import actor.Navigator;

/** The screen transitions under the name the screen factories use (the one enum: actor.Navigator.Transition). */
public final class Transitions {
	private Transitions() {
	}

	/**
	 * Interface fields are implicitly static and final, so each one is the same enum constant and
	 * compares with ==.
	 */
	public interface Animation {
		Navigator.Transition NONE = Navigator.Transition.NONE;
		Navigator.Transition RIGHT_TO_LEFT = Navigator.Transition.RIGHT_TO_LEFT;
		Navigator.Transition LEFT_TO_RIGHT = Navigator.Transition.LEFT_TO_RIGHT;
		Navigator.Transition FROM_BOTTOM = Navigator.Transition.FROM_BOTTOM;
		Navigator.Transition TO_BOTTOM = Navigator.Transition.TO_BOTTOM;
		Navigator.Transition FADE = Navigator.Transition.FADE;
	}
}
