/*
 * Starts the app through AppDriver with Play's update manager replaced by a FakeAppUpdateManager
 * that has a flexible update ready. It then checks the start-up update check and the Settings
 * switch that turns that check on and off. The value stored under UpdateScreen.KEY_SHOW_APP_UPDATE
 * links the two: the start reads it and the switch writes it.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.checkout.AppDriver;
import app.checkout.OrderPresenter;
import app.screens.SettingsScreen;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Play's in-app update at the start, and the side menu's Settings with its update switch. */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobTest {
	/**
	 * JUnit makes a new test instance for each test, so each test gets a new fake and no dialog
	 * state carries over.
	 */
	FakeAppUpdateManager play = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());

	/** Starts the app with an update on Play. */
	AppDriver start() throws Exception {
		play.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
		// The first hook leaves the server as it is. The second makes every context resolve to the
		// same fake, so the test can inspect the dialog it shows.
		return new AppDriver(server -> { }, root -> root.component.appUpdateManagers = context -> play);
	}

	@Test
	public void anUpdateOnPlayOpensTheUpdateScreenAtTheStartWhichRunsPlaysFlow() throws Exception {
		AppDriver app = start();
		// The update screen ran Play's flexible flow and closed on its outcome (updating).
		app.waitFor(() -> play.isConfirmationDialogVisible() && app.root.navigator.current() instanceof OrderPresenter);
		app.stop();
	}

	@Test
	public void settingsSwitchTurnsTheUpdateCheckOnAndOff() throws Exception {
		// Turned off before: the start checks nothing.
		((app.PassengerApplication) RuntimeEnvironment.getApplication()).root.factory.settings.put(UpdateScreen.KEY_SHOW_APP_UPDATE, "false");
		// The setting must be written before start(), because the check runs while the driver
		// starts.
		AppDriver app = start();
		assertFalse(play.isConfirmationDialogVisible());
		app.click("Menu");
		app.waitFor(() -> app.shows("Settings"));
		app.click("Settings");
		assertTrue(String.valueOf(app.root.navigator.current()), app.root.navigator.current() instanceof SettingsScreen);
		assertTrue(app.shows("Tell me when an update is available"));
		app.click("Off");
		assertEquals("true", app.root.factory.settings.get(UpdateScreen.KEY_SHOW_APP_UPDATE));
		assertTrue(app.shows("On"));
		app.click("Close");
		assertTrue(app.root.navigator.current() instanceof OrderPresenter);
		// Switching the check on only stores the value. Returning home does not run the check, so
		// no dialog appears.
		assertFalse(play.isConfirmationDialogVisible());
		app.stop();
	}
}
