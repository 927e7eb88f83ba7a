/*
 * Holds an immutable screen key, which getScreenKey returns.
 */
package page;

/** A page of the user's account, named by its screen key (the analytics screen name). */
public class UserPage {
	public final String screenKey;

	public UserPage(String screenKey) {
		this.screenKey = screenKey;
	}

	public String getScreenKey() {
		return screenKey;
	}
}
