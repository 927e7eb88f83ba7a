/*
 * Lays out the saved-places screen in code and rebuilds the place rows from the state's list on
 * every render. Each row button sends a PlacesEvent carrying the row's index, so positions refer
 * to the order of the rendered list. The hint appears when the state says the demo is due.
 */
package app.places;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.presenters.EventLayout;
import app.store.PlaceEntry;
import app.ui.events.PlacesEvent;
import app.util.Pair;

import com.multibrains.taxi.passenger.traevaldivia.R;

/**
 * The saved places screen's Android view: close, the places in priority order (tap to open, up to
 * move one place higher, delete), add a place, and the delete hint shown once.
 */
public class PlacesAndroidView extends EventLayout<PlacesView.State> {
	public final Button close;
	public final TextView title;
	public final TextView hint;
	public final LinearLayout rows;
	public final Button add;

	public PlacesAndroidView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		close = button("\u2715", () -> new PlacesEvent(PlacesEvent.Type.EXIT, null));
		title = new TextView(context);
		title.setText(R.string.places_title);
		hint = new TextView(context);
		hint.setText(R.string.places_hint);
		hint.setVisibility(GONE);
		rows = new LinearLayout(context);
		rows.setOrientation(VERTICAL);
		add = button(context.getString(R.string.places_add), () -> new PlacesEvent(PlacesEvent.Type.ADD_PLACE, null));
		addView(close);
		addView(title);
		addView(hint);
		addView(rows);
		addView(add);
	}

	@Override
	public void render(PlacesView.State state) {
		rows.removeAllViews();
		for (int i = 0; i < state.places.size(); i++) {
			// Entries are cast to PlaceEntry, so a list holding any other type fails here.
			PlaceEntry place = (PlaceEntry) state.places.get(i);
			// Copied into an effectively final local so that each click lambda reports its own
			// row.
			int position = i;
			LinearLayout row = new LinearLayout(getContext());
			// The address line is added only when the place and its profile exist and the address
			// is not empty; otherwise the row shows the name alone.
			String address = place.place != null && place.place.profile != null ? place.place.profile.address : null;
			row.addView(button(address != null && !address.isEmpty() ? place.name + "\n" + address : place.name,
					() -> new PlacesEvent(PlacesEvent.Type.SHOW_PLACE, position)));
			// The first row gets no move-up button. MOVE_PLACE carries the pair (from, to), so row
			// 2 sends (2, 1).
			if (position > 0) {
				row.addView(button(getContext().getString(R.string.places_move_up), () -> new PlacesEvent(PlacesEvent.Type.MOVE_PLACE, new Pair<>(position, position - 1))));
			}
			row.addView(button(getContext().getString(R.string.form_delete), () -> new PlacesEvent(PlacesEvent.Type.DELETE_PLACE, position)));
			rows.addView(row);
		}
		if (state.swipeDemo) {
			// Shown once: the screen marks the hint as seen.
			state.swipeDemo = false;
			hint.setVisibility(VISIBLE);
			send(new PlacesEvent(PlacesEvent.Type.PLACES_SWIPE_DEMO_SHOWN, null));
		}
	}
}
