package widgets;

import binding.Widget;

/** A items widget of a view contract (BoundView serves it). */
public interface ListSource<T> extends Widget.Items {
	/** Shows the rows again (with a new row binder). */
	default void refresh() {
	}
}
