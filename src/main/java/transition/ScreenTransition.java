/*
 * Non-instantiable holder of the Direction enum; renaming a constant changes the name the
 * navigator reads.
 */
package transition;

/** How a screen comes in (the navigator reads the constant by name, as actor.Navigator.Transition). */
public final class ScreenTransition {
	public enum Direction {
		NONE,
		RIGHT_TO_LEFT,
		LEFT_TO_RIGHT,
		FROM_BOTTOM,
		TO_BOTTOM,
		FADE
	}

	private ScreenTransition() {
	}
}
