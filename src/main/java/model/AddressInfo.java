/*
 * Holds an address line with its point; toString prints the line followed by the point's own
 * string in parentheses.
 */
package model;

/**
 * A geocoded address: its line and its point.
 */
public class AddressInfo {
	public final String address;
	public final GeoPoint location;

	public AddressInfo(String address, GeoPoint location) {
		this.address = address;
		this.location = location;
	}

	@Override
	public String toString() {
		return address + " (" + location + ")";
	}
}
