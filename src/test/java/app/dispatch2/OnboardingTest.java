package app.dispatch2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import app.framework.AppRoot;

import binding.BoundView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
// The countdown reads System.currentTimeMillis(): instrumenting its package puts it on the looper's clock.
@Config(instrumentedPackages = "app.dispatch2")
public class OnboardingTest {

	@Test
	public void theSafetyPageShowsItsTextsAndItsCountdownEndsTheOnboarding() {
		AppRoot root = new AppRoot(RuntimeEnvironment.getApplication());
		FrameLayout container = new FrameLayout(root.owner.context);
		root.attach(container);
		app.checkout.OnboardingPresenter screen = new app.checkout.OnboardingPresenter(root.factory);
		root.open(screen);

		BoundView view = (BoundView) container.getChildAt(0);
		StringBuilder shown = new StringBuilder();
		for (int i = 0; i < view.getChildCount(); i++) {
			if (view.getChildAt(i) instanceof TextView) shown.append(((TextView) view.getChildAt(i)).getText()).append('|');
		}
		assertTrue(shown.toString(), shown.toString().contains("Your wallet, safe"));
		assertEquals(0, screen.presenter.currentStep);

		ShadowLooper.idleMainLooper(5100, TimeUnit.MILLISECONDS);
		assertTrue(screen.closed);
	}
}
