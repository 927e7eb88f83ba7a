package app.framework;

import app.screens.OrderViewModel;

/**
 * How the navigator reaches a screen it shows: back presses close it.
 */
public class ScreenCallback {
	public final OrderViewModel<?, ?, ?> screen;

	public ScreenCallback(OrderViewModel<?, ?, ?> screen) {
		this.screen = screen;
	}

	/** True when the screen handled the back press (it closes). */
	public boolean onBack() {
		if (screen.closed) {
			return false;
		}
		screen.close();
		return true;
	}
}
