package p3;

/** Stand-in for datatransport's Transformer: turns an event into its bytes. */
public interface Transformer {
	/**
	 * Untyped here; the Transformer of datatransport is generic in its input and its output.
	 */
	Object apply(Object o);
}
