package app.screens;

/** The settings screen. */
public class SettingsScreen extends TaskScreen {
	@SuppressWarnings("rawtypes")
	public SettingsScreen(app.framework.Factory factory) {
		super(factory);
	}
}
