/*
 * Builds the payment-option filter dialog in code: a column of check boxes that is rebuilt on
 * every render, then clear, save and close buttons. Every tap becomes a PaymentOptionsViewEvent
 * handed to the sink the presenter sets, and taps before a sink is set are dropped. A toggle tap
 * only reports its option; the checked state comes from what the next render is given.
 */
package app.paymentoptionsui;

import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import app.events.PaymentOptionsViewEvent;
import app.messages.PaymentOptionsMessage;
import app.mvp.Event;
import app.presenters.ScreenView;

import com.multibrains.taxi.passenger.traevaldivia.R;

import java.util.List;
import java.util.function.Consumer;

/** The filter dialog: one check box per payment option, clear, save and close buttons. */
public class PaymentOptionsView extends LinearLayout implements ScreenView<List<PaymentOptionsMessage.Option>> {
	public final LinearLayout rows;
	public final Button clear;
	public final Button save;
	public final Button close;
	public Consumer<Event> sink;

	public PaymentOptionsView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		// The rows container is added first, so the options always sit above the buttons, which
		// button adds in the order they are made.
		rows = new LinearLayout(context);
		rows.setOrientation(VERTICAL);
		addView(rows);
		clear = button(context, R.string.payment_options_clear, PaymentOptionsViewEvent.Type.CLEAR);
		save = button(context, R.string.payment_options_save, PaymentOptionsViewEvent.Type.SAVE);
		close = button(context, R.string.default_tip_close, PaymentOptionsViewEvent.Type.CLOSE);
	}

	public Button button(Context context, int text, PaymentOptionsViewEvent.Type type) {
		Button button = new Button(context);
		button.setText(text);
		// Button events carry no option as data; only TOGGLE events name one.
		button.setOnClickListener(v -> send(new PaymentOptionsViewEvent(type, null)));
		addView(button);
		return button;
	}

	public void send(Event event) {
		if (sink != null) sink.accept(event);
	}

	@Override
	public void render(List<PaymentOptionsMessage.Option> options) {
		// Each render clears and recreates every box, so a render with an empty list leaves no
		// rows.
		rows.removeAllViews();
		for (PaymentOptionsMessage.Option option : options) {
			CheckBox box = new CheckBox(getContext());
			// The label is picked by the option's enum ordinal in the payment_options string
			// array, so that array must list the options in enum order and be at least as long as
			// the enum.
			box.setText(getResources().getStringArray(R.array.payment_options)[option.option.ordinal()]);
			box.setChecked(option.selected);
			// The lambda captures this row's option, so each box reports its own option.
			box.setOnClickListener(v -> send(new PaymentOptionsViewEvent(PaymentOptionsViewEvent.Type.TOGGLE, option.option)));
			rows.addView(box);
		}
	}

	@Override
	public void setEventSink(Consumer<Event> sink) {
		this.sink = sink;
	}
}
