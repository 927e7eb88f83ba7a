package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.FrameLayout;

import model.PaymentMethod;
import app.framework.AppRoot;
import app.paymentoptionsui.PaymentOptionsView;
import app.statestore.MutableState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaymentOptionsFilterTest {

	@Test
	public void toggledOptionsAreSavedInEnumOrder() {
		AppRoot root = new AppRoot(RuntimeEnvironment.getApplication());
		root.attach(new FrameLayout(RuntimeEnvironment.getApplication()));
		MutableState<List<PaymentMethod>> filter = new MutableState<>(Collections.singletonList(PaymentMethod.CASH));
		PaymentOptionsPresenter screen = new PaymentOptionsPresenter(root.factory, filter);
		root.open(screen);
		PaymentOptionsView view = (PaymentOptionsView) screen.presenter.view;
		assertTrue(((CheckBox) view.rows.getChildAt(0)).isChecked());
		view.rows.getChildAt(3).performClick();
		view.rows.getChildAt(1).performClick();
		view.save.performClick();
		assertEquals(Arrays.asList(PaymentMethod.CASH, PaymentMethod.CREDIT_CARD, PaymentMethod.WALLET), filter.get());
		assertTrue(screen.closed);
	}
}
