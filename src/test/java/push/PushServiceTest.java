package push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {
	/** The bundle that the host hands in for a data push. */
	private static RemoteMessage push(String messageId) {
		Bundle bundle = new Bundle();
		bundle.putString("google.message_id", messageId);
		bundle.putString("from", "1234567890");
		bundle.putString("title", "Discount");
		bundle.putString("body", "20% off your next ride");
		return new RemoteMessage(bundle);
	}

	@Test
	public void clearedPushIsNotShownAgain() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		PushService service = Robolectric.buildService(PushService.class).create().get();

		service.onMessageReceived(push("m-1"));
		assertEquals(1, shadowOf(manager).size());
		Notification shown = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("Discount", shadowOf(shown).getContentTitle().toString());

		// The user swipes it away: the notification goes and its delete intent is sent.
		manager.cancel("m-1", PushService.NOTIFICATION_ID);
		Intent deleted = shadowOf(shown.deleteIntent).getSavedIntent();
		context.sendBroadcast(deleted);
		shadowOf(Looper.getMainLooper()).idle();
		String cleared = PreferenceManager.getDefaultSharedPreferences(context).getString("cleared_notifications", null);
		assertTrue(new JSONObject(cleared).getLong("m-1") > 0);

		service.onMessageReceived(push("m-1"));
		assertEquals(0, shadowOf(manager).size());
	}
}
