package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import app.amount.AmountView;
import app.framework.AppRoot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DefaultTipTest {

	@Test
	public void savedTipIsStoredAndShownNextTime() {
		AppRoot root = new AppRoot(RuntimeEnvironment.getApplication());
		root.attach(new FrameLayout(RuntimeEnvironment.getApplication()));
		PaymentAmountPresenter screen = new PaymentAmountPresenter(root.factory);
		root.open(screen);
		AmountView view = (AmountView) screen.presenter.view;
		view.amount.setText("7.5");
		view.save.performClick();
		assertTrue(screen.closed);
		assertEquals("7.5", root.factory.settings.get("defaultTipAmount"));

		// A new screen (a new start of the app) shows the stored amount.
		AppRoot again = new AppRoot(RuntimeEnvironment.getApplication());
		again.attach(new FrameLayout(RuntimeEnvironment.getApplication()));
		PaymentAmountPresenter next = new PaymentAmountPresenter(again.factory);
		again.open(next);
		assertEquals("7.5", ((AmountView) next.presenter.view).amount.getText().toString());
	}
}
