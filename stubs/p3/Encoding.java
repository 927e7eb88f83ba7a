package p3;

/** Stand-in for datatransport's Encoding: the name of an event payload encoding. */
public final class Encoding {
	public final String name;

	public Encoding(String name) {
		this.name = name;
	}
}
