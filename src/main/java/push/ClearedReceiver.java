package push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import androidx.preference.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The delete intent of a push notification: records the push id with the time the user cleared it in
 * cleared_notifications (a JSON object, id -> ms), which PushNotifications.accept reads.
 */
public class ClearedReceiver extends BroadcastReceiver {
	public static final String EXTRA_ID = "push_id";
	public static final String KEY_CLEARED = "cleared_notifications";

	@Override
	public void onReceive(Context context, Intent intent) {
		String id = intent.getStringExtra(EXTRA_ID);
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		String stored = preferences.getString(KEY_CLEARED, null);
		try {
			JSONObject cleared = stored != null ? new JSONObject(stored) : new JSONObject();
			cleared.put(id, System.currentTimeMillis());
			preferences.edit().putString(KEY_CLEARED, cleared.toString()).apply();
		} catch (JSONException e) {
			PushNotifications.logger.error(e, "Cleared push " + id + " not recorded");
		}
	}
}
