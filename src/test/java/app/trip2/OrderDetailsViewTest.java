/*
 * Builds a TripPresenter over a bare FrameLayout and posts the order details, cost, paid status
 * and delete permission as OrderDetailsStates. It then reads the visible texts of the
 * TripAndroidView and clicks through it. Amounts are Money in minor units, so 1000 appears as
 * "10.00 USD". The clicks must come back as TripActions in the order they were made.
 */
package app.trip2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.clipboard.Clipboard;
import app.logic.PaymentStates;
import app.logic.PaymentStatus;
import app.protocol.Place;
import app.protocol.TripLeg;
import app.viewstate.OrderDetailsState;
import app.viewstate.OrderDetailsState.EventType;

import binding.BoundViews;

import domain.OrderStatus;

import ej.TripAction;

import entity.CurrencyCode;

import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.Message;
import model.Money;
import model.Query;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.ViewModelOwner;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailsViewTest {

	@Test
	public void orderDetailsShowThroughTheAndroidViewAndReportActions() {
		ViewModelOwner owner = new ViewModelOwner(RuntimeEnvironment.getApplication());
		BoundViews.register(owner);
		owner.container = new FrameLayout(owner.context);
		TripPresenter presenter = new TripPresenter(new app.mvp.ViewHost(owner), Clipboard.INSTANCE);
		TestObserver<Object> events = presenter.observeEvents().test();
		presenter.start();

		Place place = new Place();
		place.add(stop("Main St 1, Centre", 1.0, 2.0));
		place.add(stop("Airport", 1.1, 2.1));
		Money fare = new Money(1000L, CurrencyCode.USD);
		// Besides the stops and fare, the info carries a single Night leg of 200, shown as "Night
		// 2.00 USD". It also carries a tip rate of 0.1 with an amount of 100, shown as "1.00 USD
		// (10%)", the driver name Ann and the order number A12.
		OrderDetailsState.OrderInfo info = new OrderDetailsState.OrderInfo(null, null, false, true, OrderStatus.FINISHED_PAID, 1_700_000_000_000L,
				null, place, fare, 1_700_000_100_000L, 1_700_000_900_000L, null, null, null,
				Collections.singletonList(new TripLeg("Night", new Money(200L, CurrencyCode.USD))), 0.1, new Money(100L, CurrencyCode.USD), null,
				"Ann", "A12", 0L, null, null);
		presenter.post(new OrderDetailsState(EventType.SHOW_ORDER_INFO, info));
		presenter.post(new OrderDetailsState(EventType.SHOW_COST, fare));
		presenter.post(new OrderDetailsState(EventType.SHOW_PAID_STATUS, new PaymentStatus.Details(PaymentStates.PAID, fare, null, OrderStatus.FINISHED_PAID)));
		presenter.post(new OrderDetailsState(EventType.ALLOW_DELETE_ORDER, Boolean.TRUE));

		TripAndroidView view = (TripAndroidView) owner.container.getChildAt(0);
		// The list serves as the first check's message, so a failure prints every visible text.
		List<String> texts = texts(view, new ArrayList<>());
		assertTrue(texts.toString(), texts.contains("Order A12"));
		assertTrue(texts.contains("10.00 USD"));
		assertTrue(texts.contains("Paid 10.00 USD"));
		assertTrue(texts.contains("Fare: 10.00 USD"));
		assertTrue(texts.contains("Tip estimate: 1.00 USD (10%)"));
		assertTrue(texts.contains("Night 2.00 USD"));
		assertTrue(texts.contains("Ann"));
		// The stop lines are matched by prefix, because more text follows the separator.
		assertTrue(texts.stream().anyMatch(t -> t.startsWith("Pickup: Main St 1, Centre \u00b7 ")));
		assertTrue(texts.stream().anyMatch(t -> t.startsWith("Drop-off: Airport \u00b7 ")));
		// The map view is taken from the presenter's bindings and holds one marker per stop.
		RouteMapView map = (RouteMapView) presenter.bindings.value;
		assertEquals(2, map.markers.size());

		click(view, "A12");
		click(view, "Delete order");
		// The Delete button is clicked only after this confirmation state has been posted.
		presenter.post(new OrderDetailsState(EventType.SHOW_REMOVE_ORDER_CONFIRMATION, null));
		click(view, "Delete");
		// Clicking the order number produces the call-to-company action first.
		assertEquals(TripAction.Kind.CALL_TO_COMPANY, ((TripAction) events.values().get(0)).type);
		assertEquals(TripAction.Kind.DELETE_ORDER, ((TripAction) events.values().get(1)).type);
		assertEquals(TripAction.Kind.CONFIRM_DELETE, ((TripAction) events.values().get(2)).type);
	}

	private static Message stop(String address, double latitude, double longitude) {
		Message stop = new Message(model.MessageType.LOCATION);
		stop.address = address;
		stop.query = new Query(latitude, longitude, 0L);
		return stop;
	}

	private static List<String> texts(View view, List<String> into) {
		// Visibility is checked on groups too, so nothing under a hidden group is collected.
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			into.add(String.valueOf(((TextView) view).getText()));
		}
		if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), into);
			}
		}
		return into;
	}

	private static void click(View view, String text) {
		// Unlike texts, this checks visibility only on the matching view. The walk also goes on
		// after a hit, so every match in the tree is clicked.
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.getVisibility() == View.VISIBLE) {
			view.performClick();
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				click(((ViewGroup) view).getChildAt(i), text);
			}
		}
	}
}
