/*
 * Gives view models field types bound to the enclosing model. Each Button and ItemList passes
 * BaseViewModel.this to field.Field with an accessor that picks its widget, so these fields can
 * only be created through an instance of a model.
 */
package viewmodel;

import binding.Value;
import binding.ViewBinding;

import io.reactivex.Observable;

import java.util.List;
import java.util.function.Function;

/**
 * A view model that makes its own fields: buttons (label, clicks) and item lists (items, the
 * selected row).
 */
public class BaseViewModel<V, W> extends ViewModel<V, W> {
	public BaseViewModel(Object owner) {
		super(owner);
	}

	/** A button on the widget the accessor picks; label is its text. */
	public class Button extends field.Field {
		/**
		 * label is the same Value object as the inherited value, so setting either one changes the
		 * other.
		 */
		public final Value label = value;

		public Button(Function accessor) {
			super(BaseViewModel.this, accessor);
		}
	}

	/** A list of items I shown as rows R (keyed by K); selections are the rows the user taps. */
	public class ItemList<I, R, K> extends field.Field {
		public Object selectionListener;
		public ViewBinding view;
		/**
		 * Read once, when the list is built: selections is whatever stream changes() returned at
		 * that moment.
		 */
		public final Observable<Object> selections = changes();

		public ItemList(Function accessor) {
			super(BaseViewModel.this, accessor);
		}

		public void setItems(List<I> items) {
			value.set(items);
		}
	}
}
