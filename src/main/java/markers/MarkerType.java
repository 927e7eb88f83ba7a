/*
 * Two constants, PICKUP and DESTINATION, that also serve as screen.RouteState values.
 */
package markers;

/**
 * The kinds of point marked on the map.
 */
public enum MarkerType implements screen.RouteState {
	PICKUP,
	DESTINATION,
}
