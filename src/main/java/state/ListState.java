package state;

import binding.Widget;

/** A items widget of a view contract (BoundView serves it). */
public interface ListState<T> extends Widget.Items {
}
