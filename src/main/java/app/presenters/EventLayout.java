/*
 * Base for screen views built in code. Subclasses make buttons with button, and a click builds an
 * event and sends it to the sink set by the presenter. Events sent before a sink is set are
 * dropped.
 */
package app.presenters;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import app.mvp.Event;

import java.util.function.Consumer;
import java.util.function.Supplier;

/** A plain Android view of a screen whose buttons hand their events to the sink it is given. */
public abstract class EventLayout<M> extends LinearLayout implements ScreenView<M> {
	public Consumer<Event> sink;

	public EventLayout(Context context) {
		super(context);
	}

	/** A button; a click hands the event made by event to the screen. */
	public Button button(String label, Supplier<Event> event) {
		Button button = new Button(getContext());
		button.setText(label);
		button.setOnClickListener(v -> send(event.get()));
		return button;
	}

	/** Hands each new text of the field to changed. */
	public static void onTextChanged(android.widget.TextView field, Consumer<String> changed) {
		// Only afterTextChanged reports, with the whole text; the other two callbacks do nothing.
		// Each call adds another watcher, so two calls on one field report every change twice.
		field.addTextChangedListener(new android.text.TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(android.text.Editable s) {
				changed.accept(s.toString());
			}
		});
	}

	public void send(Event event) {
		if (sink != null) {
			sink.accept(event);
		}
	}

	@Override
	public void setEventSink(Consumer<Event> sink) {
		this.sink = sink;
	}
}
