/*
 * On each map update, redraws the dispatch route's stops from scratch and centers the camera on
 * the first stop.
 */
package gi;

import ce.Message;

import dc.MapUpdate;

import dj.Command;

import java.util.List;
import java.util.function.Consumer;

/** Draws an order's route on the map: a marker per stop (numbered from 1), the camera on the first. */
public class RouteConsumer implements Consumer<MapUpdate> {
	public final Command.Dispatch dispatch;

	public RouteConsumer(Command.Dispatch dispatch) {
		this.dispatch = dispatch;
	}

	@Override
	public void accept(MapUpdate map) {
		// Cleared first so that markers from an earlier route do not remain.
		map.clear();
		List<Message> stops = dispatch.route.stops;
		for (int i = 0; i < stops.size(); i++) {
			Message stop = stops.get(i);
			// Ids count from 0 but labels from 1: the second stop gets id "stop1" and a label
			// starting "2 ".
			map.addMarker("stop" + i, stop.latitude, stop.longitude, (i + 1) + " " + stop.address);
		}
		if (!stops.isEmpty()) {
			map.moveCamera(stops.get(0).latitude, stops.get(0).longitude);
		}
	}
}
