/*
 * Turns raw list gestures into section-0 positions, checked against the list property's current
 * row count. Out-of-range input emits nothing.
 */
package lists;

import app.stops.ListProperty;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;

import listing.ItemPosition;

/**
 * Checks a list gesture against the rows shown. Mode 1 (a swipe): the row's index becomes its
 * ItemPosition. Mode 2 (a drag, {from, to}): both indices become ItemPositions. Indices outside the
 * rows give nothing.
 */
public final class ListFunction implements Function<Object, Maybe<Object>> {
	public final ListProperty list;
	public final int mode;

	public ListFunction(ListProperty list, int mode) {
		this.list = list;
		this.mode = mode;
	}

	@Override
	public Maybe<Object> apply(Object gesture) {
		int size = list.items.size();
		// Any mode other than 1 is treated as a drag.
		if (mode == 1) {
			int index = (Integer) gesture;
			// With 3 rows, swipe 2 gives (0,2) and swipe 3 gives an empty Maybe.
			return index >= 0 && index < size ? Maybe.just(new ItemPosition(0, index)) : Maybe.empty();
		}
		int[] move = (int[]) gesture;
		// A move onto the same row, such as {1,1}, is dropped as well.
		if (move[0] < 0 || move[0] >= size || move[1] < 0 || move[1] >= size || move[0] == move[1]) {
			return Maybe.empty();
		}
		// Emits an array rather than an ItemPosition, so subscribers must cast according to the
		// mode.
		return Maybe.just(new ItemPosition[] {new ItemPosition(0, move[0]), new ItemPosition(0, move[1])});
	}
}
