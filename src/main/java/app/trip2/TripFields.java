/*
 * Two shared instances act as list field specs. apply either reads the trip list from a
 * TripSelectionView or turns a row click into its position, while the header, item and footer-text
 * methods answer the same for both instances.
 */
package app.trip2;

import adapter.HeaderRow;
import lists.ListItem;
import adapter.RowClick;

import app.ixvofen.TripSelectionView;

import com.multibrains.taxi.passenger.traevaldivia.R;

import listing.ItemPosition;

/**
 * The trip list's field specs: tripRows picks the list from the view (its rows are HeaderView and
 * TripItemView, its footer asks for more trips); selectedTrip turns a row's click into the trip's
 * position (section, index).
 */
public final class TripFields implements java.util.function.Function<Object, Object>, io.reactivex.functions.Function<Object, Object>, adapter.RowSpec, adapter.Labeled {
	public static final TripFields tripRows = new TripFields(0);
	public static final TripFields selectedTrip = new TripFields(1);

	public final int kind;

	private TripFields(int kind) {
		this.kind = kind;
	}

	@Override
	public Object apply(Object input) {
		// Only tripRows has kind 0; every other kind reads the input as a RowClick, so passing the
		// wrong input type fails with ClassCastException.
		if (kind == 0) {
			return ((TripSelectionView) input).tripList();
		}
		RowClick click = (RowClick) input;
		return new ItemPosition(click.section, click.index);
	}

	@Override
	public Class<? extends HeaderRow> headerContract() {
		return TripSelectionView.HeaderView.class;
	}

	@Override
	public Class<? extends ListItem> itemContract() {
		return TripSelectionView.TripItemView.class;
	}

	@Override
	public int textRes() {
		return R.string.trips_show_more;
	}
}
