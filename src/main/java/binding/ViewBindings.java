/*
 * Binding set whose button, text and localized fields all share VisibilityBinding behavior, plus a
 * ValueBinding that bypasses widgets.
 */
package binding;

import java.util.function.Function;

/**
 * A binding set with button, text and localized-text fields (each a VisibilityBinding).
 */
public class ViewBindings<V, W> extends BindingSet<V, W> {
	public ViewBindings(Object owner) {
		super(owner);
	}

	public class ButtonBinding extends VisibilityBinding<V> {
		/**
		 * Taken once at construction, so it is the same stream across binds.
		 */
		public final io.reactivex.Observable<Object> clicks = clicks();

		public ButtonBinding(Function accessor) {
			super(ViewBindings.this, accessor);
		}
	}

	/**
	 * A value the view shows through a call of its contract (the setter: (view, value)) instead of
	 * a widget; set shows it at once on a bound view.
	 */
	public class ValueBinding<T> extends field.Field {
		public final java.util.function.BiConsumer<Object, Object> setter;
		/**
		 * The last bound view; refresh keeps writing to it until the next bind.
		 */
		public Object view;

		public ValueBinding(T initial, java.util.function.BiConsumer<Object, Object> setter) {
			super(ViewBindings.this, null);
			this.setter = setter;
			value.current = initial;
		}

		public void set(T next) {
			value.set(next);
		}

		@Override
		public void bind(Object view) {
			this.view = view;
			refresh();
		}

		@Override
		public void refresh() {
			// Before any bind nothing is shown. For example, ValueBinding(0,
			// StepCountSetter.INSTANCE) calls showStep(0) once bound, and set(3) then calls
			// showStep(3).
			if (view != null && setter != null) {
				setter.accept(view, value.get());
			}
		}
	}

	public class TextBinding extends VisibilityBinding<V> {
		public TextBinding(Function accessor) {
			super(ViewBindings.this, accessor);
		}
	}

	/** A text given as a localized label (the text already looked up). */
	public class LocalizedBinding extends VisibilityBinding<V> {
		public LocalizedBinding(Function accessor) {
			super(ViewBindings.this, accessor);
		}
	}
}
