/*
 * Holds a user-info screen and a callback that are fixed at construction. The phone-code screen
 * that is opened and the country code currently chosen are set later.
 */
package app.flow;

/** Opens the phone-code screen for the user-info form and keeps the code chosen. */
public class CountryCodeFlow {
	public final app.screens.UserInfoScreen<?, ?> screen;
	public final Object callback;
	public app.screens.PhoneCodeScreen phoneCodeScreen;
	public Object currentCode;

	public CountryCodeFlow(app.screens.UserInfoScreen<?, ?> screen, Object callback) {
		this.screen = screen;
		this.callback = callback;
	}
}
