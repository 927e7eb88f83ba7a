/*
 * ANY ignores its value and returns an already completed Completable. NOT_EMPTY casts its value to
 * a Collection and returns it as the items to iterate.
 */
package app.functions;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

import java.util.Collection;
import java.util.List;

/**
 * ANY turns a child's result into a completion (whatever it was); NOT_EMPTY gives a list's items
 * and fails on an empty list.
 */
public final class Predicates {
	public static final Function<Object, Completable> ANY = value -> Completable.complete();
	public static final Function<Object, Iterable<Object>> NOT_EMPTY = value -> {
		Collection<Object> items = (Collection<Object>) value;
		// Null and empty both throw IllegalStateException; inside an RxJava operator this reaches
		// the stream as an error. A value that is not a collection fails earlier, at the cast.
		if (items == null || items.isEmpty()) {
			throw new IllegalStateException("Empty cards response");
		}
		return items;
	};

	private Predicates() {
	}
}
