/*
 * Integer constants for the kinds of log entries. isMarker is true for 1 only, so 0 and any other
 * value count as non-markers.
 */
package search;

/** Kinds of search log entries. */
public final class SearchEntries {
	/** An entry that starts a new search session. */
	public static final int MARKER = 1;
	/** A searched address. */
	public static final int ADDRESS = 0;

	private SearchEntries() {
	}

	public static boolean isMarker(int kind) {
		return kind == MARKER;
	}
}
