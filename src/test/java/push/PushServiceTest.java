/*
 * Drives PushService under Robolectric through one cycle. A data push is shown as a notification,
 * and its delete intent is broadcast as if the user swiped it away. A second push with the same id
 * extra but a new message id is then not shown. In between, the test reads the
 * cleared_notifications entry from the default shared preferences.
 */
package push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {
	/** A data push as the host hands it to the library's service; each delivery has its own message id. */
	private static Intent push(String messageId) {
		// Only google.message_id changes between calls; the id extra stays promo-1, which is also
		// the tag the test cancels below.
		return new Intent("com.google.android.c2dm.intent.RECEIVE")
			.putExtra("google.message_id", messageId)
			.putExtra("id", "promo-1")
			.putExtra("from", "1234567890")
			.putExtra("title", "Discount")
			.putExtra("body", "20% off your next ride");
	}

	@Test
	public void clearedPushIsNotShownAgain() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		PushService service = Robolectric.buildService(PushService.class).create().get();

		service.handleIntent(push("m-1"));
		assertEquals(1, shadowOf(manager).size());
		Notification shown = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("Discount", shadowOf(shown).getContentTitle().toString());

		// The user swipes it away: the notification goes and its delete intent is sent.
		manager.cancel("promo-1", PushService.NOTIFICATION_ID);
		// The delete intent is read back from the PendingIntent's shadow and broadcast by hand,
		// because an app's own cancel doesn't send it.
		Intent deleted = shadowOf(shown.deleteIntent).getSavedIntent();
		context.sendBroadcast(deleted);
		// Idling the main looper runs the receiver of that broadcast before the preference is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		String cleared = PreferenceManager.getDefaultSharedPreferences(context).getString("cleared_notifications", null);
		// The cleared map keys the push's id extra to a positive number.
		assertTrue(new JSONObject(cleared).getLong("promo-1") > 0);

		service.handleIntent(push("m-2"));
		assertEquals(0, shadowOf(manager).size());
	}
}
