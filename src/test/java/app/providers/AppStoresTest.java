/*
 * Starts a backend, points the app at it through the custom server setting, and seeds two profile
 * records for this installation. Once MainActivity starts and connects, the test polls until both
 * records show in profileRecords. It then pushes a removal for one record and polls until only one
 * is left. Finally it clears through the api and checks that the store is empty.
 */
package app.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.MainActivity;
import app.PassengerApplication;
import app.di.AppComponent;

import backend.BackendServer;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

import messages.ProfileChange;

import model.DeviceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import snapshot.ProfileSnapshot;

/** The app's mirror stores (ProviderFactory) follow the backend's pushes (added and removed records) once it connects, and log-out empties them. */
@RunWith(RobolectricTestRunner.class)
public class AppStoresTest {

	@Test
	public void theProfileRecordsMirrorTheBackendUntilLogOut() throws Exception {
		// The port actually used is read back with getPort for the server setting.
		BackendServer server = new BackendServer(0);
		PassengerApplication app = (PassengerApplication) RuntimeEnvironment.getApplication();
		app.root.factory.settings.put("key_custom_server_urls", "127.0.0.1:" + server.getPort());
		String device = app.root.factory.settings.get("INSTALLATION_ID_TAG");
		server.profiles.computeIfAbsent(device, key -> new ConcurrentHashMap<>())
				.put("c-1", new ProfileChange(new ProfileSnapshot(new DeviceId("c-1"), new DeviceId(device), "10% off", true)));
		server.profiles.get(device).put("c-2", new ProfileChange(new ProfileSnapshot(new DeviceId("c-2"), new DeviceId(device), "Free ride", true)));
		AppComponent component = app.root.component;

		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Polls up to 50 times, 100 ms apart, so about five seconds. The main looper is idled each
		// round so work posted to the main thread runs.
		for (int i = 0; i < 50 && component.profileRecords.loadFolders().blockingFirst().size() < 2; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("10% off", component.profileRecords.getFolder(new DeviceId("c-1")).blockingGet().title);

		// A record the backend removes leaves the mirror.
		ProfileSnapshot removed = new ProfileSnapshot(new DeviceId("c-1"), new DeviceId(device), "10% off", true);
		removed.removed = true;
		// The removal is a ProfileChange whose snapshot has removed set, sent through the app's
		// dataService.
		app.dataService.perform(new ProfileChange(removed)).blockingAwait();
		// Ends as soon as at most one record is left, or after 50 tries; the asserts below tell
		// which.
		for (int i = 0; i < 50 && component.profileRecords.loadFolders().blockingFirst().size() > 1; i++) {
			Thread.sleep(100);
		}
		Collection<ProfileSnapshot> records = component.profileRecords.loadFolders().blockingFirst();
		assertEquals(1, records.size());
		assertEquals("Free ride", records.iterator().next().title);

		// clear is awaited before the read, so the store is checked only after it has finished.
		component.api.clear().blockingAwait();
		assertTrue(component.profileRecords.loadFolders().blockingFirst().isEmpty());
		activity.finish();
		server.close();
	}
}
