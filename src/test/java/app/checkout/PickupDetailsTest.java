package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import app.events.DefaultDetailsEvent;
import app.framework.AppRoot;
import app.sync.RouteModel;

import effects.SubmitAction;

import java.util.Optional;

import model.GeoPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pickup.PickupDetails;

import waypoints.Waypoint;
import waypoints.WaypointList;

/** Job 5: the pickup details form keeps the carrier name on the pickup and the reference on the ride. */
@RunWith(RobolectricTestRunner.class)
public class PickupDetailsTest {

	@Test
	public void submitKeepsCarrierNameAndReferenceAndCloses() {
		AppRoot root = new AppRoot(RuntimeEnvironment.getApplication());
		root.attach(new FrameLayout(RuntimeEnvironment.getApplication()));
		WaypointList points = new WaypointList();
		points.add(new Waypoint("Plaza 1", new GeoPoint(-39.81, -73.24)));
		RouteModel ride = new RouteModel(null, points, root.state, false);
		DefaultDetailsPresenter screen = new DefaultDetailsPresenter(root.factory, ride);
		root.open(screen);

		screen.handleEvent(new SubmitAction(DefaultDetailsEvent.Type.SUBMIT_PICKUP_DETAILS, new PickupDetails.Input("Ann", "  ")));
		assertEquals("Ann", ride.route.itemAt(0).profile().carrierName);
		// Blank text clears the reference.
		assertEquals(Optional.empty(), ride.reference.get());
		assertTrue(screen.closed);
	}
}
