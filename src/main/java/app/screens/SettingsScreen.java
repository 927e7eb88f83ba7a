/*
 * Turns the update screen into a settings switch for update prompts: it asks the base screen for
 * an OPTIONAL update with no extra entries. Instead of starting an update, runUpdate copies the
 * stored choice into the view model's pinField.
 */
package app.screens;

import app.framework.Factory;
import app.settings.SettingsViewModel;
import app.settings.UpdateScreen;
import app.state.ScreenAction;
import app.state.ScreenState;

import updates.UpdateType;

/**
 * The settings screen (the side menu's Settings row, step 6): the update screen's switch "Tell me
 * when an update is available", showing the stored choice. Play's update flow runs when the app
 * starts and Play has an update, while the switch is on (app.MainActivity).
 */
public class SettingsScreen extends UpdateScreen {
	/** Where its tasks come from (DependencyProvider kind 3). */
	public final ScreenEnvironment environment = new ScreenEnvironment();

	public SettingsScreen(Factory<ScreenState, ScreenAction> factory, String storeUrl) {
		super(factory, UpdateType.OPTIONAL, storeUrl, java.util.Collections.emptyList());
	}

	/**
	 * Reads the setting again on every run, so a change to the stored value shows the next time
	 * this runs.
	 */
	@Override
	public void runUpdate() {
		((SettingsViewModel) presenter.viewModel).pinField.value.set(showsUpdates(context.settings));
	}

	/** The switch's choice: on unless turned off. */
	public static boolean showsUpdates(app.framework.Settings settings) {
		// A missing value counts as on, and only the exact text "false" turns it off: null or
		// "FALSE" both give true.
		return !"false".equals(settings.get(KEY_SHOW_APP_UPDATE));
	}
}
