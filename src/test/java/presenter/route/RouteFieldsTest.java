/*
 * Checks the index DestinationPresenter takes for routes of two and four waypoints, that
 * FixedWaypointPresenter publishes nothing at an index equal to the route's size, and that
 * CompositePresenter calls its ready callback after start and onDone.
 */
package presenter.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.sync.RouteModel;

import events.StateEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import waypoints.Waypoint;
import waypoints.WaypointList;

/** The route fields: destination in slot 1 or last, a fixed slot past the end. */
public class RouteFieldsTest {
	private static RouteModel model(int points) {
		WaypointList list = new WaypointList();
		for (int i = 0; i < points; i++) list.add(new Waypoint("P" + i, new model.GeoPoint(1 + i, 1)));
		// The request function returns Observable.never(), so no request the model makes ever gets
		// an answer.
		return new RouteModel(requests -> io.reactivex.Observable.never(), list, null, false);
	}

	@Test
	public void slotsAndFixedIndexAtSize() {
		List<StateEvent> sent = new ArrayList<>();
		// Two waypoints give index 1 and four give 3, the last index both times.
		assertEquals(1, new DestinationPresenter(sent::add, model(2)).getIndex());
		assertEquals(3, new DestinationPresenter(sent::add, model(4)).getIndex());
		sent.clear();
		// index == size: nothing to publish (was an IndexOutOfBoundsException with <=)
		new FixedWaypointPresenter(sent::add, model(2), 2, null);
		assertTrue(sent.isEmpty());
	}

	@Test
	public void compositeIsReadyWithPickupAndDestination() {
		boolean[] ready = {false};
		RouteModel route = model(2);
		CompositePresenter composite = new CompositePresenter(e -> { }, route, () -> ready[0] = true);
		composite.start();
		composite.onDone();
		assertTrue(ready[0]);
	}
}
