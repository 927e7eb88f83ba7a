/*
 * Runs the whole app through AppDriver. A place is first registered on the geo service over HTTP
 * so the address search can find it. The test then drives the saved places list, the search screen
 * and the destination form by their visible text. After Save, the backend must hold exactly one
 * entry with the typed name and entrance and the place's coordinates. Delete must empty that list.
 * app.stop in finally shuts the app down even when an assertion fails.
 */
package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import address.AddressAndroidView;

import android.view.ViewGroup;
import android.widget.EditText;

import java.util.List;

import messages.SavedPlace;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Saved places, opened from the home screen: add one (address by search, name, entrance), it is on the backend and listed; delete it. */
@RunWith(RobolectricTestRunner.class)
public class SavedPlacesTest {

	@Test
	public void addAPlaceByAddressAndNameThenDeleteIt() throws Exception {
		AppDriver app = new AppDriver();
		try {
			// openStream sends the GET request; closing it without reading is enough, because only
			// the effect on the server matters.
			new java.net.URL(app.geo.baseUrl() + "/place/add/json?location=-33.437,-70.650&name=Plaza%20de%20Armas").openStream().close();
			app.click("Saved places");
			app.waitFor(() -> app.root.navigator.current() instanceof PlacesPresenter);
			app.click("Add a place");
			AddressAndroidView search = app.top();
			search.input.setText("plaza");
			app.waitFor(() -> search.hints.getChildCount() > 0);
			app.click("Plaza de Armas");
			app.waitFor(() -> app.root.navigator.current() instanceof DestinationPresenter);

			// the form: close, address, entrance, name, save, delete
			ViewGroup form = app.top();
			((EditText) form.getChildAt(2)).setText("Gate 4");
			((EditText) form.getChildAt(3)).setText("Home");
			app.click("Save");
			app.waitFor(() -> app.root.navigator.current() instanceof PlacesPresenter && app.shows("Home"));
			// Takes the first device's list of places, which is the one to check while the server
			// holds places for a single device.
			List<SavedPlace> stored = app.server.places.values().iterator().next();
			assertEquals(1, stored.size());
			assertEquals("Home", stored.get(0).name);
			assertEquals("Gate 4", stored.get(0).description);
			// The latitude comes from the geo service's place, not the form, and is compared to
			// within 1e-6.
			assertEquals(-33.437, stored.get(0).latitude, 1e-6);

			app.click("Delete");
			app.waitFor(() -> !app.shows("Home") && app.server.places.values().iterator().next().isEmpty());
			assertTrue(app.server.places.values().iterator().next().isEmpty());
		} finally {
			app.stop();
		}
	}
}
