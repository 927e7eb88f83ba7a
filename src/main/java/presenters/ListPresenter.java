/*
 * Pairs a row's model with its display text, and BINDER copies that text into a TextView.
 */
package presenters;

import android.widget.TextView;

import java.util.function.BiConsumer;

import util.Pair;

/** The presenter of a list whose rows are a model with a text. */
public class ListPresenter {
	/** Shows an entry's text in its row's view. */
	public static final BiConsumer<Entry, TextView> BINDER = (entry, view) -> view.setText(entry.second);

	/** One row: its model (first) and its text (second). */
	public static class Entry extends Pair<ItemPresenter.Model, String> {
		/**
		 * model becomes the pair's first and text its second, which BINDER reads.
		 */
		public Entry(ItemPresenter.Model model, String text) {
			super(model, text);
		}
	}
}
