/*
 * Each delete broadcast stores the cleared push id, with the current time, under one preferences
 * key through PreferenceHelper.putEntry and LongMapCodec.
 */
package push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.support.AndroidSettingsStore;

import prefs.LongMapCodec;
import prefs.PreferenceHelper;

/**
 * The delete intent of a push notification: records the push id with the time the user cleared it in
 * cleared_notifications (a JSON object, id -> ms), which PushNotifications.accept reads.
 */
public class ClearedReceiver extends BroadcastReceiver {
	public static final String EXTRA_ID = "push_id";
	public static final String KEY_CLEARED = "cleared_notifications";

	@Override
	public void onReceive(Context context, Intent intent) {
		// The id comes from the intent extra that PushService.show puts there.
		PreferenceHelper.putEntry(new AndroidSettingsStore(context), KEY_CLEARED, intent.getStringExtra(EXTRA_ID), System.currentTimeMillis(), LongMapCodec.INSTANCE);
	}
}
