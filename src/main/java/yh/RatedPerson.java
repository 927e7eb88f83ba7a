/*
 * Immutable rating of a person on an order.
 */
package yh;

/** A person of an order with a rating (0 when there is none). */
public class RatedPerson {
	public final float rating;

	public RatedPerson(float rating) {
		this.rating = rating;
	}
}
