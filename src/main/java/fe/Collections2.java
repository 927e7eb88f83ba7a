/*
 * Maps a collection into a new mutable ArrayList, calling the function once per item in iteration
 * order.
 */
package fe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

public final class Collections2 {
	private Collections2() {
	}

	/** The items mapped one by one (a null collection gives an empty list). */
	public static <F, T> List<T> transform(Collection<F> from, Function<? super F, ? extends T> function) {
		List<T> list = new ArrayList<>();
		if (from != null) {
			for (F item : from) {
				// Each result, null included, is added as it comes.
				list.add(function.apply(item));
			}
		}
		return list;
	}
}
