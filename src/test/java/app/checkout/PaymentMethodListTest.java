package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import app.data.PaymentMethod;
import app.framework.AppRoot;
import app.list.ListAndroidView;

import java.util.Arrays;
import java.util.Collections;

import model.DeviceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaymentMethodListTest {

	@Test
	public void listsOnlyAllowedMethodsAndReturnsTheChosenOne() {
		AppRoot root = new AppRoot(RuntimeEnvironment.getApplication());
		root.attach(new FrameLayout(RuntimeEnvironment.getApplication()));
		PaymentMethod card = new PaymentMethod(new DeviceId("card-1"), "Visa 4242", "gw");
		PaymentMethod other = new PaymentMethod(new DeviceId("card-2"), "Wallet", "w");
		root.component.offerQuery().repository.methods.onNext(Arrays.asList(card, other));
		OrderHistoryPresenter screen = new OrderHistoryPresenter(root.factory, Collections.singletonList(new DeviceId("card-1")));
		root.open(screen);

		ListAndroidView view = (ListAndroidView) screen.presenter.view;
		assertEquals(1, view.rows.getChildCount());
		view.rows.getChildAt(0).performClick();
		assertTrue(screen.closed);
		assertSame(card, screen.entries);
	}
}
