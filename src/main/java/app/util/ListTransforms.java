/*
 * Maps a list into a new presized ArrayList in input order; the input is left untouched, and a
 * null list throws NullPointerException.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** List helpers. */
public final class ListTransforms {
	private ListTransforms() {
	}

	/** A new list of the mapped items, in order. */
	public static <A, B> List<B> map(List<A> list, Function<? super A, ? extends B> function) {
		List<B> result = new ArrayList<>(list.size());
		for (A item : list) {
			result.add(function.apply(item));
		}
		return result;
	}
}
