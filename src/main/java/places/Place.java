package places;

/** A saved place: its name and address. */
public class Place {
	public String name;
	public String address;
}
