/*
 * Keeps the list of service classes and asks the count source for their values. setRefs replaces
 * the list, and loadCounts queries with a snapshot of it.
 */
package services;

import app.data.source.CountSource;
import app.values.ItemValue;

import io.reactivex.Observable;

import items.ItemRef;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * The values shown beside the service classes, loaded from the count source for the classes of
 * the order page.
 */
public class CountRepository {
	public final CountSource source;
	/** The service classes the counts are loaded for. */
	public final List<ItemRef> refs = new ArrayList<>();

	public CountRepository(CountSource source) {
		this.source = source;
	}

	public void setRefs(Collection<ItemRef> items) {
		// Clearing first makes the new list an exact replacement, with no classes left from
		// before.
		refs.clear();
		refs.addAll(items);
	}

	/** The counts of the current classes (loaded again on each change of the route). */
	public Observable<Map<ItemRef, ItemValue>> loadCounts() {
		// A copy is passed, so a later setRefs does not change the list the source already got.
		return source.loadCounts(new ArrayList<>(refs));
	}
}
