/*
 * Immutable holder of one untyped value entered in an input.
 */
package input;

/**
 * A value entered in an input.
 */
public class InputPair {
	public final Object value;

	public InputPair(Object value) {
		this.value = value;
	}
}
