/*
 * An identity function: MAPPER passes each value through unchanged.
 */
package functions;

import io.reactivex.functions.Function;

/** MAPPER: a value found or loaded, as it is. */
public final class SingleFunctions {
	public static final Function<Object, Object> MAPPER = value -> value;

	private SingleFunctions() {
	}
}
