/*
 * Opens the launcher's options menu through AppDriver and checks the listed server URL sets and
 * actions. It then picks a set and enters a custom URL through the input dialog, checking the
 * stored setting, the connection's URL and the restart notice. open, pick and titles are menu
 * helpers, and app.stop runs in finally so the server closes even when an assertion fails.
 */
package debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Menu;
import android.widget.EditText;

import app.checkout.AppDriver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** From the launcher the debug menu (options menu) lists the server URL sets; the set picked, or a custom URL entered, is stored and is the server the app connects to. */
@RunWith(RobolectricTestRunner.class)
public class DebugMenuTest {

	@Test
	public void serverPickedOrEnteredInTheDebugMenuIsStoredAndUsed() throws Exception {
		AppDriver app = new AppDriver();
		try {
			String current = "http://127.0.0.1:" + app.server.getPort();
			// The current server is the third item, between the fixed sets and the actions.
			assertEquals(List.of("https://127.0.0.1:8443", "http://127.0.0.1:8080", current, "Log report will be send!", "Add custom server", "Send log", "Custom server"), titles(open(app)));

			pick(app, "http://127.0.0.1:8080");
			assertEquals("http://127.0.0.1:8080", app.root.factory.settings.get("key_custom_server_urls"));
			// Picking a set stores it as the custom server setting and shows a restart dialog.
			assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("The application must be restarted"));

			pick(app, "Add custom server");
			AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Enter custom server url", ((EditText) shadowOf(input).getView()).getHint().toString());
			((EditText) shadowOf(input).getView()).setText("127.0.0.1:" + app.server.getPort());
			input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			AppDriver.idle();

			assertEquals("127.0.0.1:" + app.server.getPort(), app.root.factory.settings.get("key_custom_server_urls"));
			// The connection's server URL follows the new setting as well.
			assertEquals("127.0.0.1:" + app.server.getPort(), app.app.connection.serverUrl.get());
			assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("The application must be restarted"));
			// The entered URL now takes the third place in the menu.
			assertEquals(List.of("https://127.0.0.1:8443", "http://127.0.0.1:8080", "127.0.0.1:" + app.server.getPort()), titles(open(app)).subList(0, 3));
		} finally {
			app.stop();
		}
	}

	static Menu open(AppDriver app) {
		// Closing first means each call opens the menu again and gets its current items.
		app.activity.closeOptionsMenu();
		app.activity.openOptionsMenu();
		AppDriver.idle();
		return shadowOf(app.activity).getOptionsMenu();
	}

	/** Opens the menu and picks the item that shows text. */
	static void pick(AppDriver app, String text) {
		Menu menu = open(app);
		for (int i = 0; i < menu.size(); i++) {
			if (menu.getItem(i).getTitle().toString().equals(text)) {
				// Fails the test if the activity does not report the item as handled; idling
				// afterwards lets any dialog it opens appear.
				assertTrue(app.activity.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, menu.getItem(i)));
				AppDriver.idle();
				return;
			}
		}
		// Reached only when no item's title equals text.
		throw new AssertionError("no menu item " + text);
	}

	static List<String> titles(Menu menu) {
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < menu.size(); i++) {
			titles.add(menu.getItem(i).getTitle().toString());
		}
		return titles;
	}
}
