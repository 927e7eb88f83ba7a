/*
 * Holds only a reference to the UserInfoScreen whose step it belongs to, and has no methods of its
 * own.
 */
package app.common;

/** Hears the end of a user-info step of the given screen (the step's result tells whether it was done). */
public final class UserInfoFlowCallback {
	public final app.screens.UserInfoScreen<?, ?> screen;

	public UserInfoFlowCallback(app.screens.UserInfoScreen<?, ?> screen) {
		this.screen = screen;
	}
}
