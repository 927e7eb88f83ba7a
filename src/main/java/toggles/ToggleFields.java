/*
 * Two shared instances act as both Java and Rx functions and as a labeled item with one text
 * resource.
 */
package toggles;

import app.ixvofen.TripSelectionView;

import com.multibrains.taxi.passenger.traevaldivia.R;

/**
 * The trip list's toggle specs: showMore picks the list's state view (the "no trips" text, shown
 * while the toggle is on); showMoreClick is the payload of a footer click (none).
 */
public final class ToggleFields implements java.util.function.Function<Object, Object>, io.reactivex.functions.Function<Object, Object>, adapter.Labeled {
	public static final ToggleFields showMore = new ToggleFields(0);
	public static final ToggleFields showMoreClick = new ToggleFields(1);

	public final int kind;

	private ToggleFields(int kind) {
		this.kind = kind;
	}

	@Override
	public Object apply(Object input) {
		// Kind 0 casts its input to TripSelectionView and returns its item states; any other kind
		// returns null without reading the input.
		return kind == 0 ? ((TripSelectionView) input).itemStates() : null;
	}

	@Override
	public int textRes() {
		// Both instances return the same text resource.
		return R.string.trips_empty;
	}
}
