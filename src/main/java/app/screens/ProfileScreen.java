package app.screens;

/**
 * The user-info screen: the current value when it closes, and the details it was given.
 */
public class ProfileScreen {
	public Object current;
	public Object details;
}
