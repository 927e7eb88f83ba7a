/*
 * Keeps the value and tag in its own named fields as well as passing them to util.Pair.
 */
package app.util;

/**
 * A value with the tag it belongs to (a util.Pair of value and tag).
 */
public class Tagged<A, B> extends util.Pair<A, B> {
	public final A value;
	public final B tag;

	public Tagged(A value, B tag) {
		super(value, tag);
		this.value = value;
		this.tag = tag;
	}
}
