/*
 * An identity function: MAPPER returns what it receives, unchanged.
 */
package functions;

import io.reactivex.functions.Function;

/** MAPPER: a value found in the repository, as it is. */
public final class MaybeFunctions {
	public static final Function<Object, Object> MAPPER = value -> value;

	private MaybeFunctions() {
	}
}
