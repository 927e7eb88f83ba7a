/*
 * Builds the add-card form in code as a vertical LinearLayout and links it to the presenter side.
 * Button taps become AddCardEvents, which go to the sink set by setEventSink, and render applies
 * an AddCardView.State to the widgets. Children appear in the order the constructor adds them: the
 * four fields, then error text, scan, save and progress. Taps made before a sink is set are
 * dropped.
 */
package app.payment;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.mvp.Event;
import app.presenters.ScreenView;

import com.multibrains.taxi.passenger.traevaldivia.R;

import java.util.function.Consumer;

/** The add-card form: number, expiry, CVV, holder, scan and save buttons, error text, progress. */
public class AddCardAndroidView extends LinearLayout implements ScreenView<AddCardView.State> {
	public final EditText number;
	public final EditText expiry;
	public final EditText cvv;
	public final EditText holder;
	public final Button scan;
	public final Button save;
	public final TextView error;
	public final ProgressBar progress;
	public Consumer<Event> sink;

	public AddCardAndroidView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		// field adds each EditText to the layout as it is made, so the order of these calls fixes
		// the on-screen order.
		number = field(context, R.string.add_card_number, InputType.TYPE_CLASS_NUMBER);
		expiry = field(context, R.string.add_card_expiry, InputType.TYPE_CLASS_DATETIME);
		// The password variation hides the CVV digits as they are typed.
		cvv = field(context, R.string.add_card_cvv, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
		holder = field(context, R.string.add_card_holder, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
		error = new TextView(context);
		addView(error);
		scan = new Button(context);
		scan.setText(R.string.add_card_scan);
		scan.setOnClickListener(v -> send(new AddCardEvent(AddCardEvent.Type.SCAN_CARD, null)));
		addView(scan);
		save = new Button(context);
		save.setText(R.string.add_card_save);
		// The four fields are read at tap time, so SUBMIT carries the text as it stands then;
		// nothing is checked here, and the presenter does the validation.
		save.setOnClickListener(v -> send(new AddCardEvent(AddCardEvent.Type.SUBMIT, new AddCardEvent.Form(
				number.getText().toString(), expiry.getText().toString(), cvv.getText().toString(), holder.getText().toString()))));
		addView(save);
		progress = new ProgressBar(context);
		addView(progress);
	}

	public EditText field(Context context, int hint, int inputType) {
		EditText field = new EditText(context);
		field.setHint(hint);
		field.setInputType(inputType);
		addView(field);
		return field;
	}

	public void send(Event event) {
		// Events sent before setEventSink, or after the sink is set to null, are silently dropped.
		if (sink != null) sink.accept(event);
	}

	@Override
	public void render(AddCardView.State state) {
		// fill is applied only when present. Number and expiry are always overwritten, while a
		// null holder (index 2) keeps what the user typed.
		if (state.fill != null) {
			number.setText(state.fill[0]);
			expiry.setText(state.fill[1]);
			if (state.fill[2] != null) holder.setText(state.fill[2]);
		}
		scan.setVisibility(state.scanVisible ? View.VISIBLE : View.GONE);
		// Save stays disabled while progress is shown, so a second submit can't start until the
		// request ends.
		save.setEnabled(state.canSave && !state.progress);
		progress.setVisibility(state.progress ? View.VISIBLE : View.GONE);
		// The text is set only when non-null, so hiding the error leaves the old text inside the
		// hidden view.
		if (state.errorText != null) error.setText(state.errorText);
		error.setVisibility(state.errorText != null ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setEventSink(Consumer<Event> sink) {
		this.sink = sink;
	}
}
