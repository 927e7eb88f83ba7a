/*
 * Launches the app twice over the same preferences and checks that the installation id used by the
 * connection is created once, stored under INSTALLATION_ID_TAG and read back unchanged.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.MainActivity;
import app.PassengerApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallationIdStartTest {

	@Test
	public void theInstallationIdIsStoredAndKeptAcrossLaunches() {
		PassengerApplication app = PassengerApplication.from(RuntimeEnvironment.getApplication());
		Robolectric.buildActivity(MainActivity.class).setup();
		String id = app.connection.deviceId;
		assertNotNull(id);
		// The connection and the settings hold the same id.
		assertEquals(id, app.root.factory.settings.get("INSTALLATION_ID_TAG"));

		// A new launch over the same preferences keeps the id.
		app.onCreate();
		// Building the activity again after onCreate reruns start-up; a freshly made id here would
		// fail both asserts below.
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(id, app.connection.deviceId);
		assertEquals(id, app.root.factory.settings.get("INSTALLATION_ID_TAG"));
	}
}
