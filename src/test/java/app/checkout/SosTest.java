/*
 * Saves an emergency number through the profile form, then puts an order on the backend and moves
 * it to ACCEPTED so the live trip shows SOS. The SOS countdown runs on the main looper, so the
 * test advances the paused looper with idleFor. If cancelled, the countdown starts no activity; if
 * left alone, it starts an ACTION_CALL to the saved number. Moving the order to PAYMENT opens the
 * card payment screen, whose SOS must dial the same number.
 */
package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.account.ProfileJobsTest;

import domain.OrderStatus;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The emergency number saved in the profile form is what SOS calls on the live trip and on the payment screen. */
@RunWith(RobolectricTestRunner.class)
public class SosTest {

	@Test
	public void theSavedEmergencyNumberIsCalledAfterTheCountdownUnlessCancelled() throws Exception {
		AppDriver app = ProfileJobsTest.withProfile("Ann Lee", "+14155550123");
		ProfileJobsTest.openProfile(app);
		ProfileJobsTest.input(app.top(), "Emergency phone number").setText("+442079460999");
		app.click("Save");
		// Waits until the backend's profile holds the number, so the later SOS calls use the saved
		// value.
		app.waitFor(() -> "+442079460999".equals(app.server.userProfiles.get(ProfileJobsTest.device()).emergencyPhone));
		// A driver takes the passenger's order: the live trip opens with SOS.
		String device = ProfileJobsTest.device();
		messages.OrderData order = new messages.OrderData();
		order.orderId = device + "-o1";
		order.status = OrderStatus.SEARCH;
		order.paymentMethod = "cash";
		order.addPoint(1.0, 2.0, "Main St 1");
		order.addPoint(1.1, 2.1, "Airport");
		// The order is put straight into the server's map; moveOrder then pushes the status change
		// to the app.
		app.server.orders.computeIfAbsent(device, id -> new java.util.LinkedHashMap<>()).put(order.orderId, order);
		app.server.moveOrder(device, order.orderId, OrderStatus.ACCEPTED, "Ann", "+100");
		app.waitFor(() -> app.shows("SOS"));
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // the start's permission requests
		app.click("SOS");
		// With no second number saved, the dialog offers a single call target.
		assertTrue(TripJobsTest.texts(app.top()).contains("Calling +442079460999 in 5 s") && !app.shows("Call second number"));
		app.click("Cancel");
		// Six seconds runs past the five-second countdown, so an uncancelled countdown would have
		// left an intent behind.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		app.click("SOS");
		// Exactly the countdown length is enough for the call to start.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:+442079460999", call.getDataString());
		// The ride ends unpaid: the payment screen's SOS dials the same number.
		app.server.moveOrder(device, order.orderId, OrderStatus.PAYMENT, null, null);
		app.waitFor(() -> app.root.navigator.current() instanceof CardPaymentPresenter && app.shows("SOS"));
		app.click("SOS");
		// The intent is read right after the click, without advancing the looper.
		assertEquals("tel:+442079460999", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
		app.stop();
	}
}
