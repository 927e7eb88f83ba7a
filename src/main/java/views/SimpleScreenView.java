/*
 * Builds a vertical layout that starts with a state text, then adds an optional input and buttons
 * through chained calls. render writes the state through textOf, and user actions pass through
 * send to whatever sink the presenter set.
 */
package views;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.mvp.Event;
import app.presenters.ScreenView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * A plain Android view for the small screens: a text that shows the rendered state (through
 * the text function), an optional input whose changes become events, and buttons whose clicks
 * become events. The view presenters build one and register it with the ViewModelOwner.
 */
public class SimpleScreenView<M> extends LinearLayout implements ScreenView<M> {
	public final TextView text;
	public EditText input;
	public final List<Button> buttons = new ArrayList<>();
	/**
	 * Defaults to String.valueOf until text() swaps in a screen-specific formatter.
	 */
	public Function<M, String> textOf = String::valueOf;
	public Consumer<Event> sink;

	public SimpleScreenView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		text = new TextView(context);
		addView(text);
	}

	/** Adds a button; a click hands the event made by event to the screen. */
	public SimpleScreenView<M> button(String label, Supplier<Event> event) {
		Button button = new Button(getContext());
		button.setText(label);
		// The supplier runs on every click, so each click gets a new event; if it returns null,
		// send drops it.
		button.setOnClickListener(v -> send(event.get()));
		buttons.add(button);
		addView(button);
		return this;
	}

	/** Adds a text input showing hint; each change hands the event made from the typed text to the screen. */
	public SimpleScreenView<M> input(String hint, Function<String, Event> event) {
		input = new EditText(getContext());
		input.setHint(hint);
		app.presenters.EventLayout.onTextChanged(input, text -> send(event.apply(text)));
		// Index 1 places the input right under the state text and above every button. A second
		// call inserts another input above the first and leaves the field pointing at the newest
		// one.
		addView(input, 1);
		return this;
	}

	public SimpleScreenView<M> text(Function<M, String> textOf) {
		this.textOf = textOf;
		return this;
	}

	public void send(Event event) {
		// Events from before setEventSink, and null events, are dropped silently rather than
		// queued.
		if (sink != null && event != null) {
			sink.accept(event);
		}
	}

	@Override
	public void render(M state) {
		// A null state clears the text without calling textOf.
		text.setText(state == null ? "" : textOf.apply(state));
	}

	@Override
	public void setEventSink(Consumer<Event> sink) {
		this.sink = sink;
	}
}
