/*
 * Exposes a view's panel and that panel's field, so a caller reaches the field in two steps and
 * sets its value.
 */
package app.screen;

/** A screen's view with a panel whose field a delayed action clears. */
public interface ScreenView {
	Panel getPanel();

	interface Panel {
		Field getField();
	}

	interface Field {
		void setValue(Object value);
	}
}
