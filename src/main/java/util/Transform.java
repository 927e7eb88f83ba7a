/*
 * Maps a collection through either a java.util.function.Function or an RxJava Function and returns
 * a new list.
 */
package util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

/** Maps each item of a collection (a null collection gives an empty list). */
public final class Transform {
	private Transform() {
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static List map(Collection items, Object function) {
		List out = new ArrayList<>();
		// A null collection gives the new empty list, not null.
		if (items == null) {
			return out;
		}
		for (Object item : items) {
			try {
				// The instanceof test picks the Function type. Any other object is cast to
				// RxJava's Function and throws ClassCastException.
				out.add(function instanceof Function ? ((Function) function).apply(item) : ((io.reactivex.functions.Function) function).apply(item));
			} catch (RuntimeException e) {
				throw e;
			} catch (Exception e) {
				// RxJava's apply may throw checked exceptions. They are wrapped so this method
				// needs no throws clause, while runtime exceptions pass through unchanged.
				throw new IllegalStateException(e);
			}
		}
		return out;
	}
}
