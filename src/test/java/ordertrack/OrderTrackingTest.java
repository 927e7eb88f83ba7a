/*
 * Builds a PluginHost over a settings store and an AppSession with a tracker, a notifier and a
 * cleaner, then feeds status updates for one order. It checks that searching leaves the host
 * inactive, a started ride makes it active and a finish makes it inactive. It also checks that a
 * repeated finish gives one notification and one event, and that the finished order is recorded
 * while a stale record is dropped.
 */
package ordertrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;

import app.support.AndroidSettingsStore;

import domain.OrderStatus;

import host.PluginHost;

import io.reactivex.observers.TestObserver;

import java.util.Arrays;

import model.DeviceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import prefs.LongMapCodec;
import prefs.PreferenceHelper;

import wallet.AppSession;
import wallet.SessionEvent;
import wallet.WalletEvent;

@RunWith(RobolectricTestRunner.class)
public class OrderTrackingTest {

	@Test
	public void hostIsActiveDuringTheRideAndEachFinishIsReportedOnce() {
		Context context = RuntimeEnvironment.getApplication();
		AndroidSettingsStore settings = new AndroidSettingsStore(context);
		// an entry older than a day is dropped when the cleaner attaches
		PreferenceHelper.putEntry(settings, "finishedOrders", "old", System.currentTimeMillis() - 90_000_000L, LongMapCodec.INSTANCE);
		AppSession session = new AppSession();
		PluginHost<AppSession, SessionEvent> host = new PluginHost<>(settings, session,
			Arrays.asList(new OrderTracker(), new OrderNotifier(context), new FinishedOrderCleaner()));
		// Subscribed before any update so every reported event is counted.
		TestObserver<SessionEvent> reports = host.events.test();
		assertFalse(PreferenceHelper.readMap(settings, "finishedOrders", LongMapCodec.INSTANCE).containsKey("old"));

		session.orderUpdates.onNext(new WalletEvent(new DeviceId("7"), OrderStatus.SEARCH));
		// Searching alone does not make the host active.
		assertFalse(host.activeChanges.getValue());
		session.orderUpdates.onNext(new WalletEvent(new DeviceId("7"), OrderStatus.STARTED));
		assertTrue(host.activeChanges.getValue());
		session.orderUpdates.onNext(new WalletEvent(new DeviceId("7"), OrderStatus.FINISHED_PAID));
		// A duplicate finish; the checks below expect exactly one notification and one event.
		session.orderUpdates.onNext(new WalletEvent(new DeviceId("7"), OrderStatus.FINISHED_PAID));
		assertFalse(host.activeChanges.getValue());

		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, Shadows.shadowOf(manager).getAllNotifications().size());
		reports.assertValueCount(1);
		// The finished order's id is stored in the same map the cleaner prunes.
		assertTrue(PreferenceHelper.readMap(settings, "finishedOrders", LongMapCodec.INSTANCE).containsKey("7"));
	}
}
