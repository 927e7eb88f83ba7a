/*
 * Builds a vertical layout of a title, a column of row buttons and a back button, and turns taps
 * into list events sent to its presenter. Only the back button is created once. render rebuilds
 * every row button from the model on each call, so the buttons always match the current items and
 * selection.
 */
package app.list;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.data.PaymentMethod;
import app.presenters.EventLayout;
import app.session.SessionView;

import com.multibrains.taxi.passenger.traevaldivia.R;


/** The Android view of a list screen: the title, one button per row (a tap chooses it) and back. */
public class ListAndroidView extends EventLayout<ListModel> implements SessionView {
	public final TextView title;
	public final LinearLayout rows;
	public final Button back;

	public ListAndroidView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		title = new TextView(context);
		rows = new LinearLayout(context);
		rows.setOrientation(VERTICAL);
		back = new Button(context);
		back.setText(R.string.list_back);
		// Back carries no payload, and ListPresenter closes the screen on any event that is not
		// SELECT.
		back.setOnClickListener(v -> send(new ListEvent(ListEvent.Type.BACK, null)));
		addView(title);
		addView(rows);
		addView(back);
	}

	@Override
	public void render(ListModel state) {
		// fullTitle chooses between the two string resources; ListModel starts it at true.
		title.setText(state.fullTitle ? R.string.list_payment_methods_title : R.string.list_payment_methods_short);
		// Removing the old buttons first keeps rows from piling up across renders.
		rows.removeAllViews();
		for (PaymentMethod method : state.items) {
			Button row = new Button(getContext());
			// selected holds ids, so a row is marked when its method.id equals one of them; a
			// method with a null id matches only a null entry.
			boolean selected = state.selected.contains(method.id);
			row.setText(selected ? "\u2713 " + method.name : method.name);
			// The lambda captures this row's method, so each button reports its own entry.
			row.setOnClickListener(v -> send(new ListEvent(ListEvent.Type.SELECT, method)));
			rows.addView(row);
		}
	}

}
