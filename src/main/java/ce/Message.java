/*
 * Immutable route stop that implements Place; its toString is the address, the text a row shows,
 * and query carries the planned time.
 */
package ce;

/** A stop of a route: its address text, its point and its planned time. */
public class Message implements Place {
	public final String address;
	public final double latitude;
	public final double longitude;
	public final Query query;

	public Message(String address, double latitude, double longitude, Query query) {
		this.address = address;
		this.latitude = latitude;
		this.longitude = longitude;
		this.query = query;
	}

	@Override
	public String toString() {
		return address;
	}
}
