/*
 * A Robolectric test that launches MainActivity and checks the application, the screen host and
 * the first screen. It collects the visible texts of the window's view tree and looks for the home
 * prompt.
 */
package app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launcherStartsAndHostsTheScreen() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The application found from the activity must be the running Robolectric application.
		assertSame(RuntimeEnvironment.getApplication(), PassengerApplication.from(activity));
		assertNotNull(activity.screenHost);
		// The root presenter's owner must use the activity's screen host as its container.
		assertSame(activity.screenHost, PassengerApplication.from(activity).root.owner.container);
		StringBuilder screen = new StringBuilder();
		collectTexts(activity.getWindow().getDecorView(), screen);
		System.out.println("Screen shows:" + screen);
		// The "\n  " prefix comes from collectTexts, so this matches a whole TextView starting
		// with the prompt.
		assertTrue(screen.toString().contains("\n  Where to?"));
	}

	private static void collectTexts(View view, StringBuilder out) {
		// Only the view's own visibility is checked; a visible TextView inside a hidden parent is
		// still collected.
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			out.append("\n  ").append(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collectTexts(group.getChildAt(i), out);
			}
		}
	}
}
