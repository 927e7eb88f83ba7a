/*
 * Adds nothing to Query; a null time still becomes 0 through the Query constructor.
 */
package model;

/**
 * A location fix of the device (a Query) as the places and map code names it.
 */
public class Position extends Query {
	public Position(double latitude, double longitude, Long time) {
		super(latitude, longitude, time);
	}
}
