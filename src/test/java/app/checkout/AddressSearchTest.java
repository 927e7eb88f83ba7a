package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import address.AddressAndroidView;

import app.screens.DependencyProvider;
import app.ui.factory.DetailPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: the address screen, typed text -> suggestions from the geo stand-in -> pick -> the point. */
@RunWith(RobolectricTestRunner.class)
public class AddressSearchTest {

	@Test
	public void typedTextGivesSuggestionsAndThePickGivesThePoint() throws Exception {
		AppDriver app = new AppDriver();
		try {
			new java.net.URL(app.geo.baseUrl() + "/place/add/json?location=-33.437,-70.650&name=Plaza%20de%20Armas").openStream().close();
			DetailPresenter opener = app.root.component.detailPresenterProvider.get();
			AddressPresenter screen = app.open(() -> (AddressPresenter) new DependencyProvider(opener, (model.ProfileData) null).get());
			AddressAndroidView view = app.top();
			view.input.setText("plaza");
			app.waitFor(() -> view.hints.getChildCount() > 0);
			app.click("Plaza de Armas");
			app.waitFor(() -> screen.closed);
			assertEquals(-33.437, screen.currentLocation.profile.point.latitude, 1e-6);
			assertEquals(-70.650, screen.currentLocation.profile.point.longitude, 1e-6);
			assertTrue(app.shows("Where to?"));
		} finally {
			app.stop();
		}
	}
}
