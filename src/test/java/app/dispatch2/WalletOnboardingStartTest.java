/*
 * Launches MainActivity, taps the home screen's Wallet, and checks that the onboarding page
 * appears and is gone once the main looper's clock passes its countdown. find and texts walk the
 * view tree to locate and read shown text.
 */
package app.dispatch2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
// The countdown reads System.currentTimeMillis(): instrumenting its package puts it on the looper's clock.
@Config(instrumentedPackages = "app.dispatch2")
public class WalletOnboardingStartTest {

	@Test
	public void theWalletButtonShowsTheOnboardingUntilItsCountdownEnds() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		find(activity.screenHost, "Wallet").performClick();
		// Runs the click's work on the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(texts(activity.screenHost).contains("Your wallet, safe"));

		// Advances looper time by 5100 ms.
		ShadowLooper.idleMainLooper(5100, TimeUnit.MILLISECONDS);
		assertFalse(texts(activity.screenHost).contains("Your wallet, safe"));
	}

	/**
	 * Depth-first search for the first shown TextView whose text equals the given one; returns
	 * null when none matches.
	 */
	public static View find(View view, String text) {
		// Hidden views do not count even when their text matches.
		if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) return found;
			}
		}
		return null;
	}

	/**
	 * Joins the text of every shown TextView in depth-first order, each followed by '|'; the
	 * contains checks run against this string.
	 */
	public static String texts(View view) {
		StringBuilder out = new StringBuilder();
		if (view instanceof TextView && view.isShown()) out.append(((TextView) view).getText()).append('|');
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
		}
		return out.toString();
	}
}
