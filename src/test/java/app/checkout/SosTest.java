package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import app.MainActivity;
import app.PassengerApplication;
import app.framework.AppRoot;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import views.SimpleScreenView;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SosTest {

	@Test
	public void countdownCallsTheMainNumberAndCancelStopsIt() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppRoot root = PassengerApplication.from(activity).root;
		SosPresenter sos = new SosPresenter(root.factory, "112", "+100");
		root.open(sos);
		SimpleScreenView<?> view = (SimpleScreenView<?>) activity.screenHost.getChildAt(activity.screenHost.getChildCount() - 1);
		assertTrue(view.text.getText().toString().contains("Calling 112 in 5 s"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:112", call.getDataString());
		assertTrue(sos.closed);

		SosPresenter cancelled = new SosPresenter(root.factory, "112", null);
		root.open(cancelled);
		view = (SimpleScreenView<?>) activity.screenHost.getChildAt(activity.screenHost.getChildCount() - 1);
		view.buttons.get(2).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertTrue(cancelled.closed);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
