/*
 * Immutable pair of an offer key and a bookable flag for one ride.
 */
package api;

/** One ride the order may be booked on: the key of its offer and whether it can be booked. */
public class Ride {
	public final String offerKey;
	public final boolean bookable;

	public Ride(String offerKey, boolean bookable) {
		this.offerKey = offerKey;
		this.bookable = bookable;
	}
}
