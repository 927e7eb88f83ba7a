package p3;

/** Stand-in for datatransport's Transformer (obfuscated p3.e_2): turns an event into its bytes. */
public interface e_2 {
	Object apply(Object o);
}
