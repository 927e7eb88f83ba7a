/*
 * Plugin that posts one notification per finished order id. It creates a channel on Android O and
 * later, and adds a tap intent that opens the app's launch screen. The host is held only between
 * attach and detach, and detach also clears the disposables.
 */
package notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.multibrains.taxi.passenger.traevaldivia.R;

import host.PluginHost;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashSet;
import java.util.Set;

import plugins.Plugin;

/**
 * Posts the "order finished" notification, at most once per order id; a tap opens the app.
 */
public class NotifierPlugin<S, E> implements Plugin<S, E> {
	public static final String CHANNEL_ID = "orders";
	public final Context context;
	public final CompositeDisposable disposables = new CompositeDisposable();
	/**
	 * Ids already notified. This class never removes any, so each id is notified at most once for
	 * the plugin's lifetime.
	 */
	public final Set<String> notifiedOrders = new HashSet<>();
	public PluginHost<S, E> host;

	public NotifierPlugin(Context context) {
		this.context = context;
	}

	@Override
	public void attach(PluginHost<S, E> host) {
		this.host = host;
	}

	@Override
	public void detach(PluginHost<S, E> host) {
		disposables.clear();
		this.host = null;
	}

	public void notifyOrder(String orderId) {
		// Set.add returns false for an id already present, which ends the call before anything is
		// posted.
		if (!notifiedOrders.add(orderId)) {
			return;
		}
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The order id is the notification tag and the id is fixed at 1. Two orders therefore post
		// separate notifications, while the same order would replace its own.
		manager.notify(orderId, 1, builder(context, context.getString(R.string.Notification_OrderFinished)).build());
	}

	/** A notification of the app's channel with that title; a tap opens the app. */
	public static Notification.Builder builder(Context context, String title) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		// Channels exist only from Android O; older versions build without one.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Creating a channel whose id already exists does not add a second one, so this runs
			// on every build.
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
				context.getString(R.string.Notification_OrdersChannel), NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(context);
		}
		builder.setSmallIcon(android.R.drawable.stat_notify_more)
			.setContentTitle(title)
			.setAutoCancel(true);
		// Null when the package has no launch activity; the notification then has no tap action.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		if (launch != null) {
			// Request code 0 with the same launch intent, so every notification reuses one
			// PendingIntent.
			builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
		}
		return builder;
	}
}
