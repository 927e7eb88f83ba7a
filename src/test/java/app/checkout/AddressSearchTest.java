/*
 * Follows the pickup field from the route screen into the address search, then through its Choose
 * on map button to the map picker and back. It checks that the point placed on the map becomes
 * both the address's location and the coordinate line the route screen shows.
 */
package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import address.AddressAndroidView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import waypointview.WaypointAndroidView;

/** The address screen's "Choose on map" opens the place picker; the point placed there is the address. */
@RunWith(RobolectricTestRunner.class)
public class AddressSearchTest {

	@Test
	public void choosingOnTheMapFromTheAddressScreenGivesThePoint() throws Exception {
		AppDriver app = new AppDriver();
		try {
			app.click("Where to?");
			app.waitFor(() -> app.root.navigator.current() instanceof presenter.route.RouteScreen);
			((presenter.route.RouteViews.RouteFieldsAndroidView) app.top()).pickup.requestFocus();
			app.waitFor(() -> app.root.navigator.current() instanceof AddressPresenter);
			// The presenter is kept here so its location can still be read after the map screen
			// closes.
			AddressPresenter address = (AddressPresenter) app.root.navigator.current();
			AddressAndroidView search = app.top();
			search.chooseOnMap.performClick();
			app.waitFor(() -> app.root.navigator.current() instanceof CheckoutPresenter);
			WaypointAndroidView map = app.top();
			// A 500 px upward drag moves the camera 0.05 degrees south, from -33.39 to -33.44. The
			// longitude stays at -70.61.
			map.mapView.moveCamera(-33.39, -70.61);
			map.mapView.dragBy(0, -500);
			// The point's address line (the geo stand-in's) shows; OK gives it to the route screen's pickup.
			app.waitFor(() -> map.confirm.isEnabled() && map.address.getText().toString().startsWith("33.44000"));
			app.click("OK");
			app.waitFor(() -> app.root.navigator.current() instanceof presenter.route.RouteScreen);
			// The AddressPresenter read before the map opened now holds the point chosen on the
			// map.
			assertEquals(-33.44, address.currentLocation.profile.point.latitude, 1e-6);
			assertEquals(-70.61, address.currentLocation.profile.point.longitude, 1e-6);
			assertTrue(AppDriver.find(app.top(), "33.44000\u00b0 S, 70.61000\u00b0 W") != null);
		} finally {
			// Runs even when an assert fails, so the activity is finished and both servers are
			// closed.
			app.stop();
		}
	}
}
