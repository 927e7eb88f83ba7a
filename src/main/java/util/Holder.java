/*
 * Immutable box for one value, which may be null.
 */
package util;

/** One value handed on together with its owner's change (ControllerCallback kind 1 reads value). */
public class Holder<T> {
	public final T value;

	public Holder(T value) {
		this.value = value;
	}
}
