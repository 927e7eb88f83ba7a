/*
 * Opens a StatusPresenter for one Transaction in a fully set-up MainActivity. It checks that the
 * topmost view in screenHost shows the transaction's text and amount, and that its first button
 * closes the presenter.
 */
package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import app.MainActivity;
import app.PassengerApplication;
import app.framework.AppRoot;

import model.Transaction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import views.SimpleScreenView;

@RunWith(RobolectricTestRunner.class)
public class StatusScreensTest {

	@Test
	public void statusScreenShowsTheTransactionAndClosesOnExit() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppRoot root = PassengerApplication.from(activity).root;
		StatusPresenter screen = new StatusPresenter(root.factory, new Transaction(-500, "Debt"));
		root.open(screen);

		// The newest screen is the last child of screenHost.
		SimpleScreenView<?> view = (SimpleScreenView<?>) activity.screenHost.getChildAt(activity.screenHost.getChildCount() - 1);
		// The label joins the text and the amount with a space: "Debt" and -500 give "Debt -500".
		assertEquals("Debt -500", view.text.getText().toString());
		Button close = view.buttons.get(0);
		close.performClick();
		assertTrue(screen.closed);
	}
}
