/*
 * Reuses TripJobsTest's backend setup and order builder to open the live trip, then has the
 * backend push a FINISHED_PAID order so the app moves to the rating screen. The test calls the
 * RatingBar listener directly. Before the five-star rating it swaps in FakeReviewManager, so the
 * in-app review flow runs without Play services. It then waits until the backend's order holds the
 * rating and the comment. The first helper finds views by depth-first search.
 */
package app.checkout;

import static app.checkout.AfterTripJobsTest.await;
import static app.checkout.AfterTripJobsTest.top;
import static app.checkout.TripJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import app.MainActivity;
import app.PassengerApplication;
import app.review.ReviewAndroidView;

import com.google.android.play.core.review.testing.FakeReviewManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The finished trip the backend pushes opens the rating; five stars offer the Play review and the rating reaches the backend. */
@RunWith(RobolectricTestRunner.class)
public class RateTripTest {
	final TripJobsTest base = new TripJobsTest();

	@Before
	public void startBackend() throws Exception {
		base.startBackend();
	}

	@After
	public void stopBackend() throws Exception {
		base.stopBackend();
	}

	/**
	 * Pre-order depth-first search. It returns the view itself if it matches, otherwise the first
	 * match among the children in index order, or null when there is none.
	 */
	static <T extends View> T first(View view, Class<T> type) {
		if (type.isInstance(view)) return type.cast(view);
		if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
			T found = first(((ViewGroup) view).getChildAt(i), type);
			if (found != null) return found;
		}
		return null;
	}

	@Test
	public void fiveStarsWithACommentOfferThePlayReviewAndRateTheTripOnTheBackend() throws Exception {
		PassengerApplication app = (PassengerApplication) RuntimeEnvironment.getApplication();
		messages.OrderData order = base.order(domain.OrderStatus.ACCEPTED);
		order.paymentMethod = "card";
		MainActivity activity = base.launch(() -> app.root.navigator.current() instanceof app.trip.TripScreen);
		order.status = domain.OrderStatus.FINISHED_PAID;
		base.server.push(base.deviceId, order);
		await(() -> app.root.navigator.current() instanceof TripCompleteRatingPresenter);
		ReviewAndroidView view = (ReviewAndroidView) top(activity);
		assertTrue(texts(view), texts(view).contains("Rate your trip") && texts(view).contains("Trip details"));
		// The payment picture is an image of the order's payment method; its key is not shown as text.
		assertTrue(texts(view), !texts(view).contains("PAYMENT_"));
		// The first ImageView in the tree is taken as the payment picture; a card payment maps to
		// this content description.
		assertEquals("PAYMENT_CARD_BIG", String.valueOf(first(view, android.widget.ImageView.class).getContentDescription()));

		RatingBar stars = first(view, RatingBar.class);
		// Passing fromUser true imitates a tap. Two stars only show the "Bad" label and do not
		// close the screen.
		stars.getOnRatingBarChangeListener().onRatingChanged(stars, 2f, true);
		await(() -> texts(view).contains("Bad"));
		first(view, EditText.class).setText("Smooth ride");
		// Set before the five-star rating so the review request goes to the fake manager.
		view.reviewManager = new FakeReviewManager(app);
		stars.getOnRatingBarChangeListener().onRatingChanged(stars, 5f, true);
		await(() -> order.rating == 5 && !(app.root.navigator.current() instanceof TripCompleteRatingPresenter));
		assertEquals("Smooth ride", order.ratingComment);
		// The preference counter records exactly one launch attempt of the store review.
		assertEquals(1, app.getSharedPreferences("store_review", 0).getInt("store_review_launch_attempts_tag", 0));
		assertTrue(app.root.navigator.current() instanceof OrderPresenter);
	}
}
