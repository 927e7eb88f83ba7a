/*
 * Builds the Android view for each widget kind and implements that kind's drawing and input.
 * create checks the kind against a fixed order of interfaces. show redraws from the field's
 * visible, enabled, text, hint, pattern, icon and value. listen wires clicks, edits, row taps and
 * ratings back to the consumer.
 */
package binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import events.PaymentResultEvent;

import field.Field;

import java.util.function.Consumer;

/**
 * The plain Android views of the widget kinds: button, text, input, list, image and progress. Each
 * shows a field's state and hands what the user does to the field.
 */
public final class WidgetViews {

	/**
	 * Order settles overlaps: a ListControl that is also Items gets a SectionList, and any kind
	 * that matches none of these, Text included, gets a TextWidgetView.
	 */
	public static View create(Context context, Class<?> kind) {
		if (Widget.Button.class.isAssignableFrom(kind)) return new ButtonView(context);
		if (Widget.Input.class.isAssignableFrom(kind)) return new InputView(context);
		if (widget.ListControl.class.isAssignableFrom(kind)) return new adapter.SectionList(context);
		if (Widget.Items.class.isAssignableFrom(kind)) return new ItemsView(context);
		if (Widget.Image.class.isAssignableFrom(kind)) return new ImageWidgetView(context);
		if (Widget.Progress.class.isAssignableFrom(kind)) return new ProgressView(context);
		return new TextWidgetView(context);
	}

	static void common(View view, Field field) {
		// GONE rather than INVISIBLE, so a hidden field takes no space in the vertical layout.
		view.setVisibility(field.visible ? View.VISIBLE : View.GONE);
		view.setEnabled(field.enabled);
	}

	/** The name of an icon or image (its toString), its drawable when the app has one by that name. */
	static Drawable drawable(Context context, Object image) {
		// Lowercased, so an icon whose toString is "Card" looks up the drawable named card;
		// getIdentifier returns 0 when there is none, which gives null.
		String name = String.valueOf(image).toLowerCase();
		int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
		return id == 0 ? null : context.getDrawable(id);
	}

	public static class ButtonView extends Button implements Widget {
		public ButtonView(Context context) {
			super(context);
		}

		@Override
		public void show(Field field) {
			common(this, field);
			setText(field.text());
			Object icon = field.icon.get();
			// The icon's text becomes the content description even when no drawable is found, and
			// the drawable goes on the left side only.
			setContentDescription(icon == null ? null : String.valueOf(icon));
			setCompoundDrawablesWithIntrinsicBounds(icon == null ? null : drawable(getContext(), icon), null, null, null);
		}

		@Override
		public void listen(Consumer<Object> input) {
			// Every click reports the same PaymentResultEvent.INSTANCE, never the view; a second
			// listen replaces the click listener.
			setOnClickListener(v -> input.accept(PaymentResultEvent.INSTANCE));
		}
	}

	public static class TextWidgetView extends TextView implements Widget {
		public TextWidgetView(Context context) {
			super(context);
		}

		@Override
		public void show(Field field) {
			common(this, field);
			setText(field.text());
		}

		@Override
		public void listen(Consumer<Object> input) {
			setOnClickListener(v -> input.accept(PaymentResultEvent.INSTANCE));
		}
	}

	/** Text input: its changes go to the field; an edit that breaks the field's pattern is refused. */
	public static class InputView extends EditText implements Widget {
		public Consumer<Object> input;
		public String pattern;

		public InputView(Context context) {
			super(context);
			setFilters(new InputFilter[] {(source, start, end, dest, dstart, dend) -> {
				// Builds the text the edit would produce. With dest "12" and "a" typed at 2, next
				// is "12a"; a digits-only pattern rejects it, and returning the replaced span
				// (here empty) leaves dest unchanged.
				String next = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
				// matches requires the whole text to fit, and a null pattern accepts every edit.
				return pattern == null || next.matches(pattern) ? null : dest.subSequence(dstart, dend);
			}});
			app.presenters.EventLayout.onTextChanged(this, text -> {
				// Edits made before any listen, or during show's own setText, are not reported.
				if (input != null) input.accept(text);
			});
		}

		@Override
		public void show(Field field) {
			common(this, field);
			Object patternValue = field.pattern.get();
			// Read on every show, so a new pattern applies from the next edit.
			pattern = patternValue == null ? null : patternValue.toString();
			CharSequence hint = field.hint.get() == null ? null : String.valueOf(field.hint.get());
			setHint(hint);
			CharSequence text = field.text();
			// Null counts as empty, and setText runs only when the shown text differs, so a redraw
			// carrying the text the user just typed does not rewrite it.
			if (!TextUtils.equals(text == null ? "" : text, getText())) {
				Consumer<Object> keep = input;
				// The consumer is detached while the text is set, so a text the field pushed is
				// not echoed back as user input.
				input = null;
				setText(text);
				input = keep;
			}
		}

		@Override
		public void listen(Consumer<Object> input) {
			this.input = input;
		}
	}

	/** A list: one row per item of the value (a java.util.List, or one value), a row's click gives its item. */
	public static class ItemsView extends LinearLayout implements Widget {
		public Consumer<Object> input;

		public ItemsView(Context context) {
			super(context);
			setOrientation(VERTICAL);
		}

		@Override
		public void show(Field field) {
			common(this, field);
			removeAllViews();
			Object items = field.value.get();
			if (items != null) {
				// Rows are rebuilt on every show; a non-Iterable value becomes one row, and null
				// gives no rows.
				for (Object item : items instanceof Iterable ? (Iterable<?>) items : java.util.Collections.singletonList(items)) {
					TextView row = new TextView(getContext());
					row.setText(String.valueOf(item));
					row.setOnClickListener(v -> {
						// Reads input at click time, so a listen that comes after show still gets
						// the clicks.
						if (input != null) input.accept(item);
					});
					addView(row);
					// For a ListProperty, children alternate row and bar. After the third row is
					// added there are 5 children, and (5 - 1) / 2 = 2 is its index.
					if (field instanceof app.stops.ListProperty) addView(stopControls((app.stops.ListProperty<?, ?, ?>) field, (getChildCount() - 1) / 2));
				}
			}
		}

		/** A stop row's controls: move it one higher, delete it (the list's moves and removals). */
		View stopControls(app.stops.ListProperty<?, ?, ?> list, int position) {
			LinearLayout bar = new LinearLayout(getContext());
			android.widget.Button up = new android.widget.Button(getContext());
			up.setText(com.multibrains.taxi.passenger.traevaldivia.R.string.places_move_up);
			// Emits {from, to}; the button is hidden on the first row, which has nothing above it.
			up.setOnClickListener(v -> list.itemMoves.onNext(new int[] {position, position - 1}));
			up.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
			android.widget.Button delete = new android.widget.Button(getContext());
			delete.setText(com.multibrains.taxi.passenger.traevaldivia.R.string.form_delete);
			// A removal gives the row's index as it was when the row was drawn.
			delete.setOnClickListener(v -> list.itemRemovals.onNext(position));
			bar.addView(up);
			bar.addView(delete);
			return bar;
		}

		@Override
		public void listen(Consumer<Object> input) {
			this.input = input;
		}
	}

	/** An image: the value (or icon) names it. */
	public static class ImageWidgetView extends ImageView implements Widget {
		public ImageWidgetView(Context context) {
			super(context);
		}

		@Override
		public void show(Field field) {
			common(this, field);
			// The value wins over the icon; for example, a null value with icon "pin" shows the
			// drawable named pin.
			Object image = field.value.get() != null ? field.value.get() : field.icon.get();
			setContentDescription(image == null ? null : String.valueOf(image));
			setImageDrawable(image == null ? null : drawable(getContext(), image));
		}

		@Override
		public void listen(Consumer<Object> input) {
			setOnClickListener(v -> input.accept(PaymentResultEvent.INSTANCE));
		}
	}

	/** A progress value the user may set (a rating); the value is a number. */
	public static class ProgressView extends RatingBar implements Widget {
		public Consumer<Object> input;

		public ProgressView(Context context) {
			super(context);
			// Five whole stars, so ratings change in steps of 1.
			setNumStars(5);
			setStepSize(1f);
			setOnRatingBarChangeListener((bar, rating, fromUser) -> {
				// Only user changes are reported, as a Float, so the setRating in show does not
				// echo back.
				if (fromUser && input != null) input.accept(rating);
			});
		}

		@Override
		public void show(Field field) {
			common(this, field);
			Object rating = field.value.get();
			// A missing or non-number value shows zero stars.
			setRating(rating instanceof Number ? ((Number) rating).floatValue() : 0f);
		}

		@Override
		public void listen(Consumer<Object> input) {
			this.input = input;
		}
	}

	private WidgetViews() {
	}
}
