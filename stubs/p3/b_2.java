package p3;

/** Stand-in for datatransport's Encoding (obfuscated p3.b_2): the name of an event payload encoding. */
public final class b_2 {
	public final String name;

	public b_2(String name) {
		this.name = name;
	}
}
