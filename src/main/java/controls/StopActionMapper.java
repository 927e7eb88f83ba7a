/*
 * Two shared mapping functions, one for each stops action.
 */
package controls;

import app.stops.StopsView;

import java.util.function.Function;

/** The stops view's done widget, and DELETE: a swiped row's position is the delete event's payload. */
public final class StopActionMapper {
	private StopActionMapper() {
	}

	public static final Function<StopsView, Object> DONE = StopsView::getStopsRows;

	/**
	 * An identity function: the delete event's payload passes on unchanged.
	 */
	public static final io.reactivex.functions.Function<Object, Object> DELETE = position -> position;
}
