/*
 * Holds two function constants: ADD reads the actions widget from a StopsView, and EDIT casts a
 * row to StopsPresenter.StopItem and returns its stop.
 */
package editing;

import app.stops.StopsPresenter;
import app.stops.StopsView;

import java.util.function.Function;

/** The stops view's add-stop widget, and EDIT: a clicked row gives its point (the edit event's payload). */
public final class StopEditMapper {
	private StopEditMapper() {
	}

	public static final Function<StopsView, Object> ADD = StopsView::getActions;

	public static final io.reactivex.functions.Function<Object, Object> EDIT = row -> ((StopsPresenter.StopItem) row).stop;
}
