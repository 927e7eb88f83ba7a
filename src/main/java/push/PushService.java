/*
 * For each Firebase Cloud Messaging message, derives an id, a title and a body. It then subscribes
 * to PushNotifications.accept and builds the notification only if that completes. If it fails, it
 * logs a warning. show attaches a delete intent aimed at ClearedReceiver, carrying the id, so
 * dismissing the notification records that id.
 */
package push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import notifications.NotifierPlugin;

/**
 * Receives the pushes that Firebase Cloud Messaging hands in and shows each as a notification, unless the user
 * cleared the same push before (PushNotifications.accept); clearing it records its id (ClearedReceiver).
 */
public class PushService extends FirebaseMessagingService {
	public static final int NOTIFICATION_ID = 2;

	@Override
	public void onMessageReceived(RemoteMessage message) {
		Map<String, String> data = message.getData();
		RemoteMessage.Notification notification = message.getNotification();
		// The data payload's id is used first; otherwise the message id is used.
		String id = data.containsKey("id") ? data.get("id") : message.getMessageId();
		// A title key in data wins even if its value is null; the notification block is read only
		// when there is no such key or when there is no block at all.
		String title = data.containsKey("title") || notification == null ? data.get("title") : notification.getTitle();
		String body = data.containsKey("body") || notification == null ? data.get("body") : notification.getBody();
		PushNotifications.accept(this, id).subscribe(
			() -> show(id, title, body),
			error -> PushNotifications.logger.warn(error, "Push " + id + " not shown"));
	}

	public void show(String id, String title, String body) {
		Intent cleared = new Intent(this, ClearedReceiver.class).putExtra(ClearedReceiver.EXTRA_ID, id);
		// The request code is the id's hash, so different ids usually get separate PendingIntents.
		// FLAG_UPDATE_CURRENT refreshes the extra when an id repeats.
		Notification.Builder builder = NotifierPlugin.builder(this, title).setContentText(body)
			.setDeleteIntent(PendingIntent.getBroadcast(this, id.hashCode(), cleared,
				PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
		((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, NOTIFICATION_ID, builder.build());
	}
}
