/*
 * Holds the found routes as a final list reference; check it for null before reading it.
 */
package data;

import model.RouteData;

import java.util.List;

/**
 * The routing service's answer with several routes; routes is null when none were found.
 */
public class RoutesResult {
	public final List<RouteData> routes;

	public RoutesResult(List<RouteData> routes) {
		this.routes = routes;
	}
}
