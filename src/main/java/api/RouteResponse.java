/*
 * Wraps a nullable route; callers check for null before using it.
 */
package api;

import model.RouteData;

/**
 * The routing service's answer; route is null when no route was found.
 */
public class RouteResponse {
	public final RouteData route;

	public RouteResponse(RouteData route) {
		this.route = route;
	}
}
