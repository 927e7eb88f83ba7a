/*
 * Forwards map to CollectionUtils.map, so it shares that method's ordering and null rules.
 */
package app.util;

import java.util.Collection;
import java.util.List;
import java.util.function.Function;

public final class ListUtils {
	private ListUtils() {
	}

	public static <T, R> List<R> map(Collection<T> items, Function<? super T, ? extends R> mapper) {
		return CollectionUtils.map(items, mapper);
	}
}
