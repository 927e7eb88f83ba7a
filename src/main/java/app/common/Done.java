/*
 * A singleton marker value; the private constructor makes INSTANCE the only Done.
 */
package app.common;

/** A flow's "done" signal that carries no value. */
public final class Done {
	public static final Done INSTANCE = new Done();

	private Done() {
	}
}
