/*
 * EXIT and LIST read widgets off a StopsView through method references, while SWAP is an RxJava
 * function applied to the row-move event.
 */
package mappers;

import app.stops.StopsView;

import java.util.function.Function;

import listing.ItemPosition;

/**
 * The stops view's widgets (EXIT: the menu label, LIST: the stops list) and SWAP, which turns a
 * row move (a {from, to} pair of ItemPositions) into the swap event's payload (a util.Pair).
 */
public final class StopsMapper {
	private StopsMapper() {
	}

	public static final Function<StopsView, Object> EXIT = StopsView::getMenu;
	public static final Function<StopsView, Object> LIST = StopsView::stopsState;

	public static final io.reactivex.functions.Function<Object, Object> SWAP = move -> {
		// The move must be an ItemPosition array with at least two entries: index 0 becomes the
		// pair's first element and index 1 its second. Any other input throws.
		ItemPosition[] positions = (ItemPosition[]) move;
		return new util.Pair<>(positions[0], positions[1]);
	};
}
