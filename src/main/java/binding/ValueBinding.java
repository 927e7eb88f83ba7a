package binding;

import binding.Widget;

/** A items widget of a view contract (BoundView serves it). */
public interface ValueBinding<T> extends Widget.Items {
	/** Tells the widget that its items changed. */
	default void notifyChanged() {
	}
}
