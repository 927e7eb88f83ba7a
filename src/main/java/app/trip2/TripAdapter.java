/*
 * Formats route rows and compares row lists using four callbacks supplied from outside. text()
 * joins a row's title and value, and unchanged() compares two lists position by position with the
 * same-item and same-content tests.
 */
package app.trip2;

import java.util.List;
import java.util.function.BiPredicate;
import java.util.function.Function;

/**
 * The rows of the route section list (origin, destination, fare, tip, price legs): a row's text is
 * its title and value; two lists are the same when each row is the same item with the same content.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class TripAdapter {
	public final Function title;
	public final Function value;
	public final BiPredicate sameItem;
	public final BiPredicate sameContent;

	public TripAdapter(Function title, Function value, BiPredicate sameItem, BiPredicate sameContent) {
		this.title = title;
		this.value = value;
		this.sameItem = sameItem;
		this.sameContent = sameContent;
	}

	public String text(Item item) {
		Object rowTitle = title.apply(item);
		Object rowValue = value.apply(item);
		// Title "From" with value "Main St" gives "From: Main St"; a null value gives "From: "; a
		// null title gives the value alone, written "null" when that is null too.
		return rowTitle == null ? String.valueOf(rowValue) : rowTitle + ": " + (rowValue == null ? "" : rowValue);
	}

	public boolean unchanged(List<?> before, List<?> after) {
		// Lists of different sizes differ right away; otherwise every position must pass both
		// tests.
		if (before.size() != after.size()) {
			return false;
		}
		for (int i = 0; i < before.size(); i++) {
			if (!sameItem.test(before.get(i), after.get(i)) || !sameContent.test(before.get(i), after.get(i))) {
				return false;
			}
		}
		return true;
	}

	/** A row: its kind (1 origin, 2 destination, 3 fare, 4 tip with its rate, 5 price leg) and payload. */
	public static class Item {
		public final int kind;
		public final Object payload;

		public Item(int kind, Object payload) {
			this.kind = kind;
			this.payload = payload;
		}
	}
}
