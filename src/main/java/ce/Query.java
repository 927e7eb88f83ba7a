/*
 * Immutable holder of one boxed time, fixed at construction.
 */
package ce;

/** A stop's planned time (epoch millis; null: none). */
public class Query {
	public final Long time;

	public Query(Long time) {
		this.time = time;
	}
}
