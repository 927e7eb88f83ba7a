/*
 * A field adds itself to its model when created and keeps its display state in Values. bind uses
 * the accessor to pick a widget from the view, listens to that widget and shows the state on it.
 * After that, setVisible and setEnabled show each change again through refresh. Every widget
 * report passes through onInput into one subject, and clicks() and changes() split that stream on
 * whether an item is the shared PaymentResultEvent signal. refresh does nothing until bind has
 * found a widget.
 */
package field;

import binding.Model;
import binding.Value;
import binding.Widget;

import events.PaymentResultEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.function.Function;
import java.util.function.Supplier;

/**
 * One field of a binding model: its state (visible, enabled, value, hint, icon, pattern) and the
 * accessor that picks its widget from the view contract. bind(view) shows the state on that widget;
 * the widget's clicks and changes come out of clicks() and changes().
 */
public class Field {
	public final Function accessor;
	public final Value value = new Value(this);
	/** The same value under the name some models use. */
	public final Value content = value;
	public final Value hint = new Value(this);
	public final Value icon = new Value(this);
	public final Value pattern = new Value(this);
	public final State state = new State();
	/**
	 * This is a hot subject: reports emitted before anyone subscribes to clicks() or changes() are
	 * lost.
	 */
	public final PublishSubject<Object> input = PublishSubject.create();
	public boolean visible = true;
	public boolean enabled = true;
	public Widget widget;

	public Field(Model model, Function accessor) {
		this.accessor = accessor;
		// A null model is allowed; the field then belongs to no model's list.
		if (model != null) {
			model.fields.add(this);
		}
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
		// The change shows at once if a widget is bound; otherwise the flag waits until bind shows
		// it.
		refresh();
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		refresh();
	}

	public boolean isVisible() {
		return visible;
	}

	/** The clicks of the widget. */
	public Observable<Object> clicks() {
		return input.filter(o -> o == PaymentResultEvent.INSTANCE);
	}

	/** The values the user entered or chose. */
	public Observable<Object> changes() {
		return input.filter(o -> o != PaymentResultEvent.INSTANCE);
	}

	/** The value as text, null when there is none. */
	public CharSequence text() {
		Object v = value.get();
		// Example: a value of 42 reads as "42", while a CharSequence is returned as the same
		// object.
		return v == null || v instanceof CharSequence ? (CharSequence) v : String.valueOf(v);
	}

	/** Picks the widget from the view and shows the state on it. */
	public void bind(Object view) {
		// A missing accessor or view, or a pick that is not a Widget, leaves the field unbound and
		// unchanged.
		Object picked = accessor == null || view == null ? null : accessor.apply(view);
		if (picked instanceof Widget) {
			widget = (Widget) picked;
			// Listens before refreshing, so input is already wired when the state first shows.
			widget.listen(this::onInput);
			refresh();
		}
	}

	public void refresh() {
		if (widget != null) {
			widget.show(this);
		}
	}

	/** What the widget reports: an input or a choice is kept as the value, then passed on. */
	public void onInput(Object v) {
		// Only Input and Progress widgets store the report as the value; the click signal is never
		// stored.
		if (v != PaymentResultEvent.INSTANCE && (widget instanceof Widget.Input || widget instanceof Widget.Progress)) {
			value.current = v;
			// Drops any supplier set earlier, so it does not stay alongside the stored input.
			value.supplier = null;
		}
		// Every report is passed on, stored or not, so subscribers to clicks() and changes() still
		// see it.
		input.onNext(v);
	}

	/** The field's main state: an icon (icons.Icon) shows as its icon, anything else as its value. */
	public void setState(Object state) {
		// An icons.Icon goes to the icon value; anything else, null included, replaces the main
		// value.
		if (state instanceof icons.Icon) {
			icon.set(state);
		} else {
			value.set(state);
		}
	}

	/** The state setters some presenters use. */
	public class State {
		/** Sets the field's main state (setState: an icon, a text input's pattern ...). */
		public void set(Object state) {
			setState(state);
		}

		/** The field's text read on demand from the supplier. */
		public void bind(Supplier text) {
			// Makes the supplier the value's source; setText and setListener do exactly the same.
			value.setSupplier(text);
		}

		public void setText(Supplier text) {
			value.setSupplier(text);
		}

		public void setIcon(Object image) {
			icon.set(image);
		}

		public void setValue(Object v) {
			value.set(v);
		}

		/** The value read on demand from the listener (a java.util.function.Supplier). */
		public void setListener(Supplier listener) {
			value.setSupplier(listener);
		}
	}
}
