/*
 * An immutable holder of a screen's navigator, settings, app state and callback. ScreenHelper
 * builds one for each attached screen and hands it to a ScreenController.
 */
package app.framework;

import actor.Navigator;

/**
 * A screen's attachment to the navigator: the navigator, the settings it reads, the callback of
 * the screen (C) and the app state (S).
 */
public class Wrapper<S, C> {
	public final Navigator navigator;
	public final Settings settings;
	public final S state;
	public final C callback;

	public Wrapper(Navigator navigator, Settings settings, S state, C callback) {
		this.navigator = navigator;
		this.settings = settings;
		this.state = state;
		this.callback = callback;
	}
}
