/*
 * Holds shared mapping functions; TO_LIST wraps a value in an immutable one-item list that callers
 * cannot add to.
 */
package app.screenflow;

import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/** Mapping functions of the screen flows. */
public final class Mappers {
	private Mappers() {
	}

	/** A single value as a one-item list. */
	public static final Function<Object, List> TO_LIST = Collections::singletonList;
}
