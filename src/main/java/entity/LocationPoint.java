package entity;

import model.RouteData;

/**
 * A route as it is priced: the routing data (duration, distance, polyline, steps) of one route.
 */
public class LocationPoint extends RouteData {
}
