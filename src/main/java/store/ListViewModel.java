/*
 * Groups the mutable collections of a list's state, all empty at start: ids, items, pending and
 * cached items are ordered lists, while selected and hidden items are sets that ignore duplicates.
 */
package store;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** A list's view state. */
public class ListViewModel {
	public final List<Object> itemIds = new ArrayList<>();
	public final List<Object> items = new ArrayList<>();
	public final List<Object> pendingItems = new ArrayList<>();
	public final Set<Object> selectedItems = new HashSet<>();
	public final Set<Object> hiddenItems = new HashSet<>();
	public final List<Object> cachedItems = new ArrayList<>();
}
