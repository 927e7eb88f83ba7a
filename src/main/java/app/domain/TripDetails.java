/*
 * Holds the car's current position for a running trip. The field is null until something sets it.
 */
package app.domain;

import app.model.Position;

/** The running trip of an order: where the car is. */
public class TripDetails {
	public Position position;
}
