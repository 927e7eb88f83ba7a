package app.state;

import app.di.AppComponent;

/**
 * The app state every screen reads through getState() (its first constructor argument is the
 * Factory that holds it). The Application creates one AppState (a subclass) for the app.
 */
public class ScreenState {
	public final AppComponent component;

	public ScreenState(AppComponent component) {
		this.component = component;
	}
}
