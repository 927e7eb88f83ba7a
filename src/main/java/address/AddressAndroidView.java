/*
 * Builds its widgets in code, stacked vertically, and turns their clicks and text edits into
 * AddressAction events for the sink the presenter sets. render applies the presenter's state:
 * progress visibility, a hint in the empty input, and the suggestion rows, which are rebuilt only
 * when a new hints list arrives.
 */
package address;

import actions.AddressAction;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.mvp.Event;
import app.presenters.ScreenView;

import java.util.List;
import java.util.function.Consumer;

/** The Android view of the address screen: back, the text field, progress, the suggestion rows, choose on the map. */
public class AddressAndroidView extends LinearLayout implements ScreenView<AddressView.State> {
	public final Button back;
	public final EditText input;
	public final ProgressBar progress;
	public final LinearLayout hints;
	public final Button chooseOnMap;
	/**
	 * Null until setEventSink is called; events raised before then are dropped.
	 */
	public Consumer<Event> sink;
	/**
	 * The hints list last drawn, compared by reference so the same list is not redrawn.
	 */
	public List<?> shown;

	public AddressAndroidView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		back = new Button(context);
		back.setText("<");
		input = new EditText(context);
		progress = new ProgressBar(context);
		hints = new LinearLayout(context);
		hints.setOrientation(VERTICAL);
		chooseOnMap = new Button(context);
		chooseOnMap.setText(com.multibrains.taxi.passenger.traevaldivia.R.string.Route_OnMap);
		addView(back);
		addView(input);
		addView(progress);
		addView(hints);
		addView(chooseOnMap);
		back.setOnClickListener(v -> send(AddressAction.Type.BACK, null));
		chooseOnMap.setOnClickListener(v -> send(AddressAction.Type.CHOOSE_ON_MAP, null));
		// Each text change sends the new text as the payload.
		app.presenters.EventLayout.onTextChanged(input, text -> send(AddressAction.Type.TEXT_CHANGED, text));
	}

	public void send(AddressAction.Type type, Object payload) {
		if (sink != null) {
			sink.accept(new AddressAction(type, payload));
		}
	}

	@Override
	public void setEventSink(Consumer<Event> sink) {
		this.sink = sink;
	}

	@Override
	public void render(AddressView.State state) {
		progress.setVisibility(state.progress ? VISIBLE : GONE);
		// The state's value is shown only as a hint while the field is empty, so text the user
		// typed is never replaced.
		if (state.value != null && input.getText().length() == 0) {
			input.setHint(String.valueOf(state.value));
		}
		// This is a reference check: the same list object is not redrawn even if its contents
		// changed, while an equal list in a new object is redrawn.
		if (shown != state.hints) {
			shown = state.hints;
			hints.removeAllViews();
			for (int i = 0; i < state.hints.size(); i++) {
				TextView row = new TextView(getContext());
				row.setText(String.valueOf(state.hints.get(i)));
				int index = i;
				// Captures the row's index, so tapping the third suggestion sends PICK_HINT with
				// payload 2.
				row.setOnClickListener(v -> send(AddressAction.Type.PICK_HINT, index));
				hints.addView(row);
			}
		}
	}
}
