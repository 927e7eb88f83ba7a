package app.checkout;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.passenger.PassengerAndroidView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import views.SimpleScreenView;

@RunWith(RobolectricTestRunner.class)
public class CouponsListTest {

	@Test
	public void promotionsRowListsTheCouponsAndAddsAnEnteredCode() throws Exception {
		AppDriver driver = new AppDriver();
		driver.server.couponCodes.put("SPRING", "Spring ride");
		PassengerAndroidView home = (PassengerAndroidView) driver.activity.screenHost.getChildAt(0);
		// The menu rows are reached by position: the side menu's first child, then that view's
		// child at index 3.
		ViewGroup rows = (ViewGroup) ((ViewGroup) home.sideMenuView.getChildAt(0)).getChildAt(3);
		View promotions = null;
		// Keeps the last matching row. If no row starts with "Promotions", `promotions` stays null
		// and the click throws.
		for (int i = 0; i < rows.getChildCount(); i++) {
			if (shows(rows.getChildAt(i), "Promotions")) promotions = rows.getChildAt(i);
		}
		promotions.performClick();
		AppDriver.idle();
		assertTrue(String.valueOf(driver.root.navigator.current()), driver.root.navigator.current() instanceof CouponsAndReferralsPresenter);
		driver.click("Add code");
		assertTrue(String.valueOf(driver.root.navigator.current()), driver.root.navigator.current() instanceof CouponPresenter);
		((SimpleScreenView<?>) driver.top()).input.setText("SPRING");
		driver.click("Apply");
		driver.waitFor(() -> driver.shows("Coupon added: Spring ride"));
		driver.click("Close");
		// Closing returns to the coupons screen, which must list the newly added coupon.
		driver.waitFor(() -> driver.root.navigator.current() instanceof CouponsAndReferralsPresenter && driver.shows("Coupons: Spring ride"));
		driver.stop();
	}

	/**
	 * Matches a TextView whose text starts with `text`, searching children depth first. For
	 * example, "Promotions" also matches a row reading "Promotions (2)".
	 */
	public static boolean shows(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) return true;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
			}
		}
		return false;
	}
}
