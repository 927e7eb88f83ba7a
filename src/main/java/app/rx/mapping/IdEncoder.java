/*
 * Null stays null; any other id becomes its text through String.valueOf.
 */
package app.rx.mapping;

/** Writes an id as the passenger is shown it (its text). */
public class IdEncoder {
	public String encode(Object id) {
		return id == null ? null : String.valueOf(id);
	}
}
