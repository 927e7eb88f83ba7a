/*
 * Non-instantiable holder of ViewDirection, the transitions a screen can enter with.
 */
package app.view;

/** The direction a screen slides in with (the navigator reads it by name). */
public final class ScreenAnimation {
	public enum ViewDirection {
		NONE,
		RIGHT_TO_LEFT,
		LEFT_TO_RIGHT,
		FROM_BOTTOM,
		TO_BOTTOM,
		FADE
	}

	private ScreenAnimation() {
	}
}
