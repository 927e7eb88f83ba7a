/*
 * Passes type and payload unchanged to ScreenAction and adds no fields or behavior.
 */
package app.state;

/** The app-wide action type of the profile screens (what Factory.actions carries for them). */
public class AppAction extends ScreenAction {
	public AppAction(Object type, Object payload) {
		super(type, payload);
	}
}
