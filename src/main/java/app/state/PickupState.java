/*
 * A mutable holder whose location field callers set and read directly.
 */
package app.state;

import model.Query;

/** The pickup last set (its location; null while none is known). */
public class PickupState {
	public Query location;
}
