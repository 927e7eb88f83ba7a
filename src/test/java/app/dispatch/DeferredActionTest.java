/*
 * Writes a cleared-notification record straight into the default shared preferences and checks
 * that PushNotifications.accept answers differently for that push id than for one never cleared.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import push.PushNotifications;

@RunWith(RobolectricTestRunner.class)
public class DeferredActionTest {

	@Test
	public void pushClearedBeforeIsRejected() {
		Context context = RuntimeEnvironment.getApplication();
		// The record is a JSON map from push id to the time it was cleared, here five seconds ago;
		// commit writes synchronously, so accept can read it.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString("cleared_notifications", "{\"42\":" + (System.currentTimeMillis() - 5000) + "}").commit();

		// The cleared id yields a value; the unknown id 43 yields none, which blockingGet returns
		// as null.
		assertNotNull(PushNotifications.accept(context, "42").blockingGet());
		assertEquals(null, PushNotifications.accept(context, "43").blockingGet());
	}
}
