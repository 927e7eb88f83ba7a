/*
 * Namespace class whose only content is the Direction enum for screen transitions.
 */
package layout;

/**
 * How a screen is laid out and shown.
 */
public class LayoutSpec {
	/** The direction a screen slides in from. */
	public enum Direction {
		NONE,
		RIGHT_TO_LEFT,
		LEFT_TO_RIGHT,
		FROM_BOTTOM,
		TO_BOTTOM,
		FADE
	}
}
