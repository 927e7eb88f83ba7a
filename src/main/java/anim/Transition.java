/*
 * Serves only as a namespace for the slide Direction enum and cannot be instantiated.
 */
package anim;

/** How a page slides in. */
public final class Transition {
	public enum Direction {
		RIGHT_TO_LEFT,
		LEFT_TO_RIGHT
	}

	private Transition() {
	}
}
