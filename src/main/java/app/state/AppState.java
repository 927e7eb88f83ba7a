package app.state;

import app.di.AppComponent;

/**
 * The app state object. Screens cast getState() to it and read the fields they need.
 */
public class AppState extends ScreenState {
	public AppState(AppComponent component) {
		super(component);
	}
}
