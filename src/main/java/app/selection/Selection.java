/*
 * Wraps one chosen value of any type and holds nothing else.
 */
package app.selection;

/** A chosen item. */
public class Selection {
	public final Object value;

	public Selection(Object value) {
		this.value = value;
	}
}
