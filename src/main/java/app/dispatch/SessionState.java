/*
 * Keeps two values in the fiam_session preferences: whether data collection is on, which is true
 * until set otherwise, and an installation id created on first use.
 */
package app.dispatch;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import tasks.PendingTask;

/** This installation's id and whether data collection (and so the campaign fetch) is on; kept in preferences. */
public class SessionState {
	public final SharedPreferences preferences;

	public SessionState(Context context) {
		preferences = context.getSharedPreferences("fiam_session", Context.MODE_PRIVATE);
	}

	public boolean isEnabled() {
		return preferences.getBoolean("data_collection", true);
	}

	public void setEnabled(boolean enabled) {
		preferences.edit().putBoolean("data_collection", enabled).apply();
	}

	/**
	 * synchronized so that two first calls cannot each create and store a different UUID. apply
	 * updates the in-memory preferences at once, so the next call reads the stored id even before
	 * the disk write ends. The returned task is already complete with the id.
	 */
	public synchronized PendingTask<String> getId() {
		String id = preferences.getString("installation_id", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			preferences.edit().putString("installation_id", id).apply();
		}
		return PendingTask.forResult(id);
	}
}
