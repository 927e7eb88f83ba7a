/*
 * Wraps a route so that finding none is passed on as a holder with a null route.
 */
package navigation;

import routes.Route;

/**
 * A found route; route is null when none was found.
 */
public class RouteHolder {
	public final Route route;

	public RouteHolder(Route route) {
		this.route = route;
	}
}
