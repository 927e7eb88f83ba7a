/*
 * A mutable holder with one untyped value field, null until set.
 */
package app.cards;

/** Holds an order's running trip (app.domain.TripDetails); null while none. */
public class TripHolder {
	public Object value;
}
