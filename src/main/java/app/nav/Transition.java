/*
 * A holder that cannot be instantiated, containing the Type enum of screen entrance animations.
 */
package app.nav;

/** How a screen comes in (the screen's getTransitionType()). */
public final class Transition {
	private Transition() {
	}

	public enum Type {
		NONE,
		RIGHT_TO_LEFT,
		LEFT_TO_RIGHT,
		FROM_BOTTOM,
		TO_BOTTOM,
		FADE
	}
}
