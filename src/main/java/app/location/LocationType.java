/*
 * Two route slots, pickup and destination, usable wherever a route state is expected.
 */
package app.location;

/**
 * Which route field a location is for.
 */
public enum LocationType implements screen.RouteState {
	PICKUP,
	DESTINATION
}
