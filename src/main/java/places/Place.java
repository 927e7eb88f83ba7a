/*
 * A mutable name-and-address pair for a picked or saved place.
 */
package places;

/** A place the user can pick or has saved: its name and address. */
public class Place {
	public String name;
	public String address;
}
