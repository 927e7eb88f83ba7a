/*
 * Mirrors an item list into the Field's value as Row wrappers: setItems replaces the items, and
 * invalidate rebuilds one Row per item and sets the list. Clicks come back through changes(),
 * which itemClicks narrows to Rows and unwraps. Nothing in this class emits on the removal, move
 * or demo subjects.
 */
package app.stops;

import binding.Model;

import field.Field;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * The list of the stops view: rows I (shown through row contracts A with payload P). A row's click
 * gives its item (itemClicks); its Delete gives its position (itemRemovals); its Up gives the two
 * positions as {from, to} (itemMoves). binder fills a row contract from an item.
 */
public class ListProperty<I, A, P> extends Field {
	public final List<I> items = new ArrayList<>();
	public Object binder;
	/** The list widget once bound (null before). */
	public widgets.Source target;
	public final PublishSubject<Integer> itemRemovals = PublishSubject.create();
	public final PublishSubject<int[]> itemMoves = PublishSubject.create();
	public final PublishSubject<Object> demoShown = PublishSubject.create();
	public final Observable<I> itemClicks;

	@SuppressWarnings("unchecked")
	public ListProperty(Model model, Function accessor) {
		super(model, accessor);
		// Anything from changes() that is not a Row is dropped, so itemClicks emits only row
		// items.
		itemClicks = changes().filter(o -> o instanceof Row).map(o -> (I) ((Row) o).item);
	}

	public void setItems(List<I> rows) {
		// The rows are copied in, so later changes to the caller's list do not reach items until
		// setItems is called again.
		items.clear();
		items.addAll(rows);
		invalidate();
	}

	/** Shows the rows again. */
	public void invalidate() {
		// Each call builds fresh Rows; for example, items [a, b] give [Row(a), Row(b)].
		List<Row> rows = new ArrayList<>();
		for (I item : items) {
			rows.add(new Row(item));
		}
		value.set(rows);
	}

	/** A shown row: its item and its text. */
	public static class Row {
		public final Object item;

		public Row(Object item) {
			this.item = item;
		}

		@Override
		public String toString() {
			if (item instanceof StopsPresenter.StopItem) {
				StopsPresenter.StopItem stop = (StopsPresenter.StopItem) item;
				// A stop shows its title alone, or its title and subtitle on two lines; a null
				// title prints as the text null.
				return stop.subtitle == null ? String.valueOf(stop.title) : stop.title + "\n" + stop.subtitle;
			}
			return String.valueOf(item);
		}
	}
}
