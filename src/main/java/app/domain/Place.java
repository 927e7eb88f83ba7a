/*
 * A trip place holding an address and a time. It exposes the time through entity.TimeValue and
 * shows as its address.
 */
package app.domain;

/** A place of a trip (origin, destination): its address line and when the trip was there. */
public class Place implements entity.TimeValue {
	public final String address;
	/** Epoch millis; 0 when the trip has not been there. */
	public final long time;

	public Place(String address, long time) {
		this.address = address;
		this.time = time;
	}

	@Override
	public long time() {
		return time;
	}

	@Override
	public String toString() {
		return address;
	}
}
