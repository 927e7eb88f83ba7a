/*
 * Maps each bound source to events through a two-argument factory and merges them all into one
 * stream.
 */
package binding;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a view presenter's events: each bound source (a field's clicks or changes) becomes events
 * of one type through the factory, apply(type, payload); build merges them with the other sources.
 */
public class EventBuilder<E> {
	public final Object factory;
	public final List<Observable> sources = new ArrayList<>();

	public EventBuilder(Object factory) {
		this.factory = factory;
	}

	@SuppressWarnings("unchecked")
	public void bind(Observable source, Object type) {
		sources.add(source.map(payload -> make(type, payload)));
	}

	/**
	 * Accepts either a java.util.function or an RxJava BiFunction; any other factory fails the
	 * cast, and inside map that error reaches subscribers as onError.
	 */
	public Object make(Object type, Object payload) throws Exception {
		if (factory instanceof java.util.function.BiFunction) {
			return ((java.util.function.BiFunction) factory).apply(type, payload);
		}
		return ((io.reactivex.functions.BiFunction) factory).apply(type, payload);
	}

	@SuppressWarnings("unchecked")
	public Observable<E> build() {
		// Merges the listed sources, so their emissions interleave in arrival order.
		return Observable.merge((List) sources);
	}
}
