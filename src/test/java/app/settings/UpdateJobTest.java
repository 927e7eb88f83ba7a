package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.checkout.AppDriver;
import app.ui.factory.FlowInteractor;
import app.update.AppUpdater;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The side menu's Settings row opens the update screen, which runs Play's update flow and applies its outcome. */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobTest {

	@Test
	public void settingsRunsTheAvailableUpdateAndClosesOnItsOutcome() throws Exception {
		AppDriver app = new AppDriver();
		try {
			FakeAppUpdateManager play = new FakeAppUpdateManager(app.app);
			play.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
			app.root.component.appUpdateManagers = context -> play;
			FlowInteractor steps = (FlowInteractor) app.root.component.detailPresenterProvider.get();
			Supplier<?> registered = steps.builders.get(6);
			UpdateScreen[] opened = {null};
			steps.builders.put(6, () -> opened[0] = (UpdateScreen) registered.get());

			// The home screen's menu button opens the side menu.
			app.click("Menu");
			app.waitFor(() -> app.shows("Settings"));
			app.click("Settings");
			app.waitFor(() -> opened[0] != null && opened[0].closed);
			assertTrue(play.isConfirmationDialogVisible());
			assertEquals(AppUpdater.UpdateStatus.UPDATING, opened[0].result);
			assertFalse(app.root.navigator.current() instanceof UpdateScreen);
		} finally {
			app.stop();
		}
	}
}
