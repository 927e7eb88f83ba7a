/*
 * A single mutable untyped value that callers write and read directly.
 */
package app.state;

/** A saved value. */
public class SavedState {
	public Object value;
}
