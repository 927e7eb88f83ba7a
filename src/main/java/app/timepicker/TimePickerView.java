/*
 * Shows the picker's time and hint and sends clicks as TimePickerEvents. The -5 and +5 buttons
 * move a local time and report it as TIME_CHANGED without waiting for the model. render takes the
 * model's time only when it differs from the last one taken, so local steps survive re-renders.
 * Book, reset and close send their events with no payload.
 */
package app.timepicker;

import android.content.Context;
import android.text.format.DateFormat;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.events.TimePickerEvent;
import app.mvp.Event;
import app.presenters.ScreenView;

import com.multibrains.taxi.passenger.traevaldivia.R;

import java.util.function.Consumer;

/** The preorder time picker: the time with -/+ steps of 5 minutes, book, reset, close, the zone hint. */
public class TimePickerView extends LinearLayout implements ScreenView<TimePickerModel.State> {
	public final TextView time;
	public final TextView hint;
	public final Button earlier;
	public final Button later;
	public final Button book;
	public final Button reset;
	public final Button close;
	/** The time shown: the screen's last SET_TIME, moved by the steps. */
	public long shown;
	/**
	 * The model time last copied into shown; render compares against it to spot a new SET_TIME.
	 */
	public long lastSet;
	/**
	 * Null until setEventSink is called, and send drops events before then.
	 */
	public Consumer<Event> sink;

	public TimePickerView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		time = new TextView(context);
		addView(time);
		hint = new TextView(context);
		addView(hint);
		earlier = button(context, "-5", () -> step(-5));
		later = button(context, "+5", () -> step(5));
		book = button(context, context.getString(R.string.preorder_book), () -> send(TimePickerEvent.Type.BOOK, null));
		reset = button(context, context.getString(R.string.preorder_reset), () -> send(TimePickerEvent.Type.RESET, null));
		close = button(context, context.getString(R.string.preorder_close), () -> send(TimePickerEvent.Type.EXIT, null));
	}

	private Button button(Context context, String text, Runnable click) {
		Button button = new Button(context);
		button.setText(text);
		button.setOnClickListener(v -> click.run());
		// Buttons are added in creation order, below the time and hint.
		addView(button);
		return button;
	}

	private void step(int minutes) {
		// Five minutes are 300,000 ms, so from 10:00 one -5 and then two +5 give 10:05.
		shown += minutes * 60000L;
		time.setText(DateFormat.format("yyyy-MM-dd HH:mm", shown));
		// The stepped time goes out boxed as a Long payload.
		send(TimePickerEvent.Type.TIME_CHANGED, shown);
	}

	private void send(TimePickerEvent.Type type, Object payload) {
		if (sink != null) {
			sink.accept(new TimePickerEvent(type, payload));
		}
	}

	@Override
	public void render(TimePickerModel.State state) {
		// A time equal to the last one taken does not reset the steps. If the model sends the same
		// value again, the shown time stays where the steps put it.
		if (state.time != lastSet) {
			lastSet = state.time;
			shown = state.time;
		}
		// Zero or less shows blank, and zero is the State's initial time.
		time.setText(shown > 0 ? DateFormat.format("yyyy-MM-dd HH:mm", shown) : "");
		hint.setText(state.hint == null ? "" : state.hint);
		book.setEnabled(state.bookEnabled);
		reset.setEnabled(state.resetEnabled);
	}

	@Override
	public void setEventSink(Consumer<Event> sink) {
		this.sink = sink;
	}
}
