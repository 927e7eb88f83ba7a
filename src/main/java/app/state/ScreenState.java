/*
 * Holds the AppComponent passed in, fixed for its life, and a public data field that starts as a
 * new data.PaymentState and can later be replaced by any Object.
 */
package app.state;

import app.di.AppComponent;

/**
 * The app state every screen reads through getState() (its first constructor argument is the
 * Factory that holds it). The Application creates one AppState (a subclass) for the app.
 */
public class ScreenState {
	public final AppComponent component;
	/** The payment selection (data.PaymentState: the card chosen). */
	public Object data = new data.PaymentState();

	public ScreenState(AppComponent component) {
		this.component = component;
	}
}
