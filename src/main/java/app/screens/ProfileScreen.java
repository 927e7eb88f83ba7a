/*
 * A plain holder of the user-info screen's values; the environment is always created, and
 * everything else is only what a caller assigns.
 */
package app.screens;

/**
 * The user-info screen: the current value when it closes, and the details it was given.
 */
public class ProfileScreen {
	public Object current;
	public Object details;
	/** Where the screen's tasks come from. */
	public final ScreenEnvironment environment = new ScreenEnvironment();
	/** The account whose data is filled in, and the screen key (analytics screen name). */
	public Object accountType;
	public String screenKey;

	/**
	 * Leaves every field null.
	 */
	public ProfileScreen() {
	}

	/** The user-info screen for the given data; actorFactory is the app state handle. */
	public ProfileScreen(app.framework.Factory<?, ?> actorFactory, Object details, Object accountType, String screenKey) {
		// Only details, accountType and screenKey are stored from the arguments.
		this.details = details;
		this.accountType = accountType;
		this.screenKey = screenKey;
	}
}
