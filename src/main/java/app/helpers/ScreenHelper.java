/*
 * attach builds a Wrapper from the navigator, settings and state of the screen's factory plus the
 * callback. It registers the callback in the navigator's callbacks under the screen and returns a
 * new ScreenController around the wrapper.
 */
package app.helpers;

import app.framework.Factory;
import app.framework.ScreenCallback;
import app.framework.Wrapper;
import app.orders.ScreenController;

/**
 * Attaches a screen to the navigator of its app state.
 */
public final class ScreenHelper {
	private ScreenHelper() {
	}

	/**
	 * A controller whose wrapper carries the screen's callback; the navigator learns the callback
	 * so that back presses reach the screen. The previous controller, if any, is replaced.
	 */
	public static ScreenController attach(ScreenController previous, ScreenCallback callback) {
		Factory<?, ?> context = callback.screen.context;
		Wrapper<Object, ScreenCallback> wrapper = new Wrapper<>(context.navigator, context.settings, context.state, callback);
		// Registration happens before the controller exists, so back presses can reach the screen
		// as soon as attach returns.
		context.navigator.callbacks.put(callback.screen, callback);
		return new ScreenController(wrapper);
	}
}
