/*
 * Holds a trip driver's name and phone; contactPhone returns the phone unchanged.
 */
package app.tripdata;

/** A trip's driver as the trip list reads it. */
public class Driver {
	public final String name;
	public final String phone;

	public Driver(String name, String phone) {
		this.name = name;
		this.phone = phone;
	}

	public String contactPhone() {
		return phone;
	}
}
