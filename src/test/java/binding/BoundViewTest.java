/*
 * Checks that the view registered through BoundViews is built into the container when
 * TopUpPresenter starts, shows the presenter's texts, and turns button clicks into TopUpAction
 * events in click order.
 */
package binding;

import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import actions.TopUpAction;

import app.topup.TopUpPresenter;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.ViewModelOwner;

@RunWith(RobolectricTestRunner.class)
public class BoundViewTest {

	@Test
	public void boundViewShowsTextsAndClicksReachThePresenter() {
		ViewModelOwner owner = new ViewModelOwner(RuntimeEnvironment.getApplication());
		BoundViews.register(owner);
		FrameLayout container = new FrameLayout(owner.context);
		owner.container = container;
		TopUpPresenter presenter = new TopUpPresenter(owner);
		// Subscribed before start so no event is missed.
		TestObserver<Object> events = presenter.observeEvents().test();
		presenter.start();

		// The presenter puts its view in the container as child 0.
		BoundView view = (BoundView) container.getChildAt(0);
		// back button, two texts, the two buttons
		assertEquals("Your balance is not enough for this trip", ((TextView) view.getChildAt(1)).getText().toString());
		Button topUp = (Button) view.getChildAt(3);
		assertEquals("Top up", topUp.getText().toString());
		topUp.performClick();
		// Child 4 is the second button, and its event must come after TOP_UP.
		view.getChildAt(4).performClick();

		assertEquals(TopUpAction.Type.TOP_UP, ((TopUpAction) events.values().get(0)).type);
		assertEquals(TopUpAction.Type.CHANGE_PAYMENT_METHOD, ((TopUpAction) events.values().get(1)).type);
	}
}
