package app.flow;

/** Opens the phone-code screen and keeps the code chosen. */
public class CountryCodeFlow {
	public final app.screens.TaskScreen screen;
	public final Object callback;
	public app.screens.PhoneCodeScreen phoneCodeScreen;
	public Object currentCode;

	public CountryCodeFlow(app.screens.TaskScreen screen, Object callback) {
		this.screen = screen;
		this.callback = callback;
	}
}
