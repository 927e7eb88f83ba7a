/*
 * Builds an app root on a bare layout and a ride whose only service class, eco, offers cash and
 * terminal and is selected. The settings file already holds terminal as the payment tag. The
 * select-cash action is sent straight to the presenter, and the test reads the ride and the same
 * settings file afterwards.
 */
package app.payment.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.FrameLayout;

import actions.PaymentMethodAction;

import app.framework.AppRoot;
import app.sync.RouteModel;

import data.ServiceProfile;

import items.ItemRef;

import java.util.Optional;

import model.PaymentMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import waypoints.WaypointList;

/** Picking cash applies it to the ride, keeps its tag (the former one moves to second) and closes. */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodTest {

	@Test
	public void cashIsSelectedAndItsTagKept() {
		Context context = RuntimeEnvironment.getApplication();
		SharedPreferences prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		// The preference is written before AppRoot is built, so the root starts with terminal as
		// the saved tag.
		prefs.edit().putString("paymentMethodTag", "terminal").apply();
		AppRoot root = new AppRoot(context);
		root.attach(new FrameLayout(context));
		RouteModel ride = new RouteModel(null, new WaypointList(), root.state, false);
		ServiceProfile economy = new ServiceProfile("eco", null);
		economy.paymentMethods.add(PaymentMethod.CASH);
		economy.paymentMethods.add(PaymentMethod.TERMINAL);
		ride.serviceProfiles.add(economy);
		// The selected class refers to the eco profile by its id, which is how the ride's payment
		// methods are found among its service profiles.
		ride.selectedClass = new ItemRef("eco", null);
		PaymentMethodPresenter screen = new PaymentMethodPresenter(root.factory, ride);
		root.open(screen);

		screen.handleEvent(new PaymentMethodAction(PaymentMethodAction.Type.SELECT_CASH, null));
		assertEquals(Optional.of(PaymentMethod.CASH), ride.paymentMethod.get());
		assertEquals("cash", prefs.getString("paymentMethodTag", null));
		assertEquals("terminal", prefs.getString("secondPaymentMethodTag", null));
		assertTrue(screen.closed);
	}
}
