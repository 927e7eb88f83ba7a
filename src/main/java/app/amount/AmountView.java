/*
 * Builds the default-tip form in code: a decimal-number field, a save button that sends the typed
 * amount and a close button. Events go to the sink set by setEventSink, and render fills the field
 * from state.
 */
package app.amount;

import android.content.Context;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.events.PaymentAmountEvent;
import app.mvp.Event;
import app.presenters.ScreenView;

import com.multibrains.taxi.passenger.traevaldivia.R;

import java.util.function.Consumer;

/** The default tip: an amount field, save and close buttons. */
public class AmountView extends LinearLayout implements ScreenView<Double> {
	public final EditText amount;
	public final Button save;
	public final Button close;
	/**
	 * Null until setEventSink is called; while it is null, neither button sends anything.
	 */
	public Consumer<Event> sink;

	public AmountView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		amount = new EditText(context);
		amount.setHint(R.string.default_tip_hint);
		amount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		addView(amount);
		save = new Button(context);
		save.setText(R.string.default_tip_save);
		save.setOnClickListener(v -> {
			// Spaces are trimmed first, so " 12 " saves 12.0.
			String text = amount.getText().toString().trim();
			// The keypad lets "." alone through: no amount to save.
			if (!text.replace(".", "").isEmpty() && sink != null) {
				sink.accept(new PaymentAmountEvent(PaymentAmountEvent.Type.SAVE, Double.parseDouble(text)));
			}
		});
		addView(save);
		close = new Button(context);
		close.setText(R.string.default_tip_close);
		close.setOnClickListener(v -> {
			if (sink != null) sink.accept(new PaymentAmountEvent(PaymentAmountEvent.Type.CLOSE, null));
		});
		addView(close);
	}

	@Override
	public void render(Double value) {
		// Skipped while the field has focus, so a state update does not overwrite what the user is
		// typing. Whole numbers drop the fraction: 5.0 shows as "5" and 5.5 as "5.5".
		if (value != null && !amount.hasFocus()) amount.setText(value % 1 == 0 ? String.valueOf(value.longValue()) : String.valueOf(value));
	}

	@Override
	public void setEventSink(Consumer<Event> sink) {
		this.sink = sink;
	}
}
