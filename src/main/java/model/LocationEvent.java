/*
 * Carries one location fix, held as a Query.
 */
package model;

/**
 * Posted on the event bus for each location fix.
 */
public class LocationEvent {
	public final Query location;

	public LocationEvent(Query location) {
		this.location = location;
	}
}
