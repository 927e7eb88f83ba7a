package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.sync.RouteModel;
import app.ui.factory.FadeFactory;

import io.reactivex.Observable;

import model.GeoPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import waypointview.WaypointAndroidView;
import waypoints.Waypoint;
import waypoints.WaypointList;

/** Job 3: the stops screen: add a stop placed on the (stand-in) map, reorder, delete. */
@RunWith(RobolectricTestRunner.class)
public class StopsTest {

	@Test
	public void addAStopOnTheMapReorderAndDelete() throws Exception {
		AppDriver app = new AppDriver();
		try {
			WaypointList points = new WaypointList();
			points.add(new Waypoint("Pickup", new GeoPoint(-33.40, -70.60)));
			points.add(new Waypoint("Destination", new GeoPoint(-33.45, -70.60)));
			RouteModel route = new RouteModel(requests -> Observable.never(), points, null, false);
			app.open(() -> (StopsPresenter) new FadeFactory(app.root.component.detailPresenterProvider.get(), route, 1).get());
			assertTrue(app.shows("Destination"));

			app.click("Add stop");
			app.waitFor(() -> app.root.navigator.current() instanceof MapSelectPresenter);
			WaypointAndroidView map = app.top();
			map.mapView.moveCamera(-33.45, -70.61);
			map.mapView.dragBy(0, -500);
			app.waitFor(() -> map.confirm.isEnabled());
			app.click("OK");
			app.waitFor(() -> app.root.navigator.current() instanceof StopsPresenter);
			assertEquals(3, points.size());
			assertEquals(-33.50, points.get(2).location.latitude, 1e-6);
			assertEquals(-70.61, points.get(2).location.longitude, 1e-6);

			// the row list is the stand-in for drag and swipe: rows 0 and 1 (the stops after the pickup) swap, then row 0 goes
			app.stops.StopsPresenter view = (app.stops.StopsPresenter) ((StopsPresenter) app.root.navigator.current()).presenter;
			app.stops.ListProperty rows = ((app.stops.StopsViewModel) view.viewModel).stopsListProperty;
			rows.itemMoves.onNext(new int[] {0, 1});
			app.waitFor(() -> Math.abs(points.get(1).location.latitude + 33.50) < 1e-6);
			assertEquals("Destination", points.get(2).message);
			rows.itemRemovals.onNext(0);
			app.waitFor(() -> points.size() == 2);
			assertEquals("Destination", points.get(1).message);
			System.out.println("stops: " + points.items);
		} finally {
			app.stop();
		}
	}
}
