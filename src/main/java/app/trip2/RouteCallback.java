/*
 * Builds the driver line from a route's driver and the vehicle's text each time get() runs,
 * returning null while not available.
 */
package app.trip2;

import java.util.function.Supplier;

import yh.Route;
import yh.Vehicle;

/** The driver's texts (none unless available), by kind: 0 the driver (or the car), 1 the car and the driver. */
public class RouteCallback implements Supplier<Object> {
	public final TripPresenter presenter;
	public final boolean available;
	public final Route route;
	public final Vehicle vehicle;
	public final int kind;

	public RouteCallback(TripPresenter presenter, boolean available, Route route, Vehicle vehicle, int kind) {
		this.presenter = presenter;
		this.available = available;
		this.route = route;
		this.vehicle = vehicle;
		this.kind = kind;
	}

	@Override
	public Object get() {
		if (!available) {
			return null;
		}
		String driver = route == null ? null : route.driver;
		String car = vehicle == null ? null : vehicle.toString();
		if (kind == 0) {
			// Kind 0 prefers the driver and falls back to the car.
			return driver != null ? driver : car;
		}
		// Car A and driver B give "A · B"; either one alone gives that one; both null give null.
		return car == null ? driver : driver == null ? car : car + " \u00b7 " + driver;
	}
}
