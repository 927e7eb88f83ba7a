/*
 * A mutable holder of the stops the routing answer returns.
 */
package domain;

import entity.Stop;

import java.util.List;

/**
 * The routing answer for an order: the stops the routes end at.
 */
public class RouteResponse {
	public List<Stop> stops;
}
