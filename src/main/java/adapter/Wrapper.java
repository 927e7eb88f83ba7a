/*
 * Holds one content object, set once in the constructor.
 */
package adapter;

/** A list entry that wraps its content. */
public class Wrapper {
	public final Object content;

	public Wrapper(Object content) {
		this.content = content;
	}
}
