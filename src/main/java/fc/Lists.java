/*
 * Adds a list field whose value is a list of row strings. A listener decides each row's text and
 * whether a new list can be skipped.
 */
package fc;

import binding.Model;

import field.Field;

import hd.Subscription;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/** List fields of a binding model. */
public final class Lists {
	private Lists() {
	}

	/** How a list property shows its items: a row's text, and whether a new list changes nothing. */
	public interface Listener {
		String row(Object item);

		boolean unchanged(List<?> before, List<?> after);
	}

	/**
	 * A list field: setItems keeps the items and shows one row per item through the listener
	 * (unchanged lists are not shown again).
	 */
	public static class ListProperty extends Field {
		public Listener listener;
		/** The list subscription of a view that keeps its own (none while the rows are shown by the field). */
		public Subscription subscription;
		public List<?> items = Collections.emptyList();

		public ListProperty(Model model, Function accessor) {
			super(model, accessor);
		}

		public void setItems(List<?> items) {
			List<?> before = this.items;
			// Null becomes an empty list, so items is never null.
			this.items = items == null ? Collections.emptyList() : items;
			// Skips the update only when a listener exists, it calls the two lists unchanged, and
			// a value is already shown. While the value is still null, the rows are always built.
			if (listener != null && listener.unchanged(before, this.items) && value.get() != null) {
				return;
			}
			List<String> rows = new ArrayList<>();
			for (Object item : this.items) {
				// Without a listener, each item's String.valueOf is its row; for example, 5
				// becomes "5".
				rows.add(listener == null ? String.valueOf(item) : listener.row(item));
			}
			// The new list of strings replaces the field's value, even when it is empty.
			value.set(rows);
		}
	}
}
