/*
 * Opens three detail screens one after another on top of a running app. Each is built by a
 * DependencyProvider from the home screen's DetailPresenter and a value whose type picks the
 * screen: a StatusInfo, an ItemValue holding an image address, or a PostUrl. Each screen is
 * checked for its content, closed with its Close button, and must report itself closed. After the
 * last one the home screen shows again.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.checkout.AppDriver;
import app.checkout.ImagePresenter;
import app.checkout.PostUrlPresenter;
import app.checkout.StatusPresenter;
import app.model.StatusInfo;
import app.ui.factory.DetailPresenter;
import app.values.ItemValue;
import app.web.PostUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The status, full-screen image and web POST screens, built by the screen provider over the home screen. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

	@Test
	public void statusImageAndPostScreensShowTheirContentAndCloseOnClose() throws Exception {
		AppDriver app = new AppDriver();
		// The driver is stopped in the finally block, so its server and app shut down even when an
		// assertion fails.
		try {
			DetailPresenter opener = app.root.component.detailPresenterProvider.get();

			StatusPresenter status = app.open(() -> (StatusPresenter) new DependencyProvider(opener, new StatusInfo(-500, "Debt")).get());
			assertTrue(app.shows("Debt -500"));
			app.click("Close");
			assertTrue(status.closed);

			String address = "http://127.0.0.1:" + app.server.getPort() + "/avatar.png";
			ImagePresenter image = app.open(() -> (ImagePresenter) new DependencyProvider(opener, new ItemValue<>(address)).get());
			assertTrue(app.shows(address));
			app.click("Close");
			assertTrue(image.closed);

			PostUrl page = new PostUrl("http://127.0.0.1:" + app.server.getPort() + "/3ds", "PaReq=1");
			PostUrlPresenter post = app.open(() -> (PostUrlPresenter) new DependencyProvider(opener, page).get());
			assertEquals(page, ((web.PostView) post.presenter).request);
			app.click("Close");
			assertTrue(post.closed);
			assertTrue(app.shows("Where to?"));
		} finally {
			app.stop();
		}
	}
}
