/*
 * Raw-typed mapping over any Iterable into a new ArrayList, in iteration order. Element types are
 * unchecked, so a wrong type surfaces only where the results are read.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** List helpers of the trip screens. */
public final class Lists {
	private Lists() {
	}

	/** Each item through the mapper, in order. */
	@SuppressWarnings("unchecked")
	public static List map(Iterable items, Function mapper) {
		List out = new ArrayList<>();
		for (Object item : items) {
			out.add(mapper.apply(item));
		}
		return out;
	}
}
