/*
 * Wraps any single value, null included, set once at construction.
 */
package results;

/**
 * A result handed back by a screen.
 */
public class ResultHolder {
	public final Object value;

	public ResultHolder(Object value) {
		this.value = value;
	}
}
