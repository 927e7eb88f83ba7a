/*
 * Pairs an address line with its point; toString gives only the line, so wherever an Address is
 * shown as text, only the line appears.
 */
package app.model;

import model.GeoPoint;

/** An address line and its point. */
public class Address {
	public final String line;
	public final GeoPoint point;

	public Address(String line, GeoPoint point) {
		this.line = line;
		this.point = point;
	}

	@Override
	public String toString() {
		return line;
	}
}
