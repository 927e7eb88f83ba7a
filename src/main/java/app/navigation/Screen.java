/*
 * Marker for a shown screen's view, carrying the Animation choices a screen can request.
 */
package app.navigation;

/**
 * A shown screen's view. Animation is the transition a screen asks for (the navigator reads it by
 * name; DEFAULT_SYSTEM leaves it to the platform).
 */
public interface Screen {
	enum Animation {
		DEFAULT_SYSTEM,
		RIGHT_TO_LEFT
	}
}
