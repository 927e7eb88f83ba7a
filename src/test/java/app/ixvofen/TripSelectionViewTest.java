/*
 * Builds the trip history screen from a TripSelectionPresenter alone, posts a trip list command
 * and reads the rendered rows back. It then checks that a row's call button reports a call event
 * carrying that trip's phone number.
 */
package app.ixvofen;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import actions.TripSelectionAction;

import adapter.SectionList;

import app.commands.TripListCommand;
import app.domain.Message;
import app.domain.Place;

import binding.BoundView;
import binding.BoundViews;

import domain.OrderStatus;

import io.reactivex.observers.TestObserver;

import java.util.Arrays;
import java.util.Collections;

import model.DeviceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ui.ViewModelOwner;

import util.Pair;

@RunWith(RobolectricTestRunner.class)
public class TripSelectionViewTest {

	@Test
	public void tripHistoryShowsSectionsAndReportsCalls() {
		ViewModelOwner owner = new ViewModelOwner(RuntimeEnvironment.getApplication());
		BoundViews.register(owner);
		// The presenter's view is added to this container and read at child 0 below.
		owner.container = new FrameLayout(owner.context);
		TripSelectionPresenter presenter = new TripSelectionPresenter(owner);
		// Subscribed before start, so events from start on are captured.
		TestObserver<Object> events = presenter.observeEvents().test();
		presenter.start();

		// An upcoming trip with status ACCEPTED, a phone number and a time in epoch milliseconds.
		TripSelectionPresenter.TripItem upcoming = new TripSelectionPresenter.TripItem(new DeviceId("t1"), OrderStatus.ACCEPTED,
				new Place("Main St 1", 0), new Place("Airport", 0), true, 1_700_000_000_000L, new Message("Main St 1"), new Message("Airport"), "+100200");
		// A cancelled trip with no second message and no phone.
		TripSelectionPresenter.TripItem completed = new TripSelectionPresenter.TripItem(new DeviceId("t2"), OrderStatus.CANCELLED,
				new Place("Park 2", 0), new Place("Station", 0), false, 1_600_000_000_000L, new Message("Park 2"), null, null);
		// Each pair is a section header index and its trips: header 0 is upcoming, header 1
		// completed.
		presenter.post(new TripListCommand(TripListCommand.Type.SHOW_TRIPS, Arrays.asList(
				new Pair<>(new TripSelectionPresenter.HeaderItem(0), Collections.singletonList(upcoming)),
				new Pair<>(new TripSelectionPresenter.HeaderItem(1), Collections.singletonList(completed)))));

		BoundView view = (BoundView) owner.container.getChildAt(0);
		// The list is the view's second child.
		SectionList list = (SectionList) view.getChildAt(1);
		// header, row, header, row, "show more"
		assertEquals("Upcoming trips", text(list, 0, 0));
		// Status ACCEPTED is shown as Driver assigned.
		assertEquals("Driver assigned", text(list, 1, 0));
		assertEquals("Completed trips", text(list, 2, 0));
		assertEquals("Cancelled", text(list, 3, 0));

		// A row's pick and "Show more" run from the launcher (AfterTripJobsTest, BookingJobsTest); its call button here.
		((LinearLayout) list.getChildAt(1)).getChildAt(4).performClick();

		// The only event is the CALL carrying the upcoming trip's phone.
		TripSelectionAction call = (TripSelectionAction) events.values().get(0);
		assertEquals(TripSelectionAction.Type.CALL, call.type);
		assertEquals("+100200", call.data);
	}

	/**
	 * Reads the text of the widget at that index inside the row at that index.
	 */
	static String text(SectionList list, int row, int widget) {
		return ((TextView) ((LinearLayout) list.getChildAt(row)).getChildAt(widget)).getText().toString();
	}
}
