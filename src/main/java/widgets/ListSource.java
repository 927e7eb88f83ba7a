package widgets;

import binding.Widget;

/** A items widget of a view contract (BoundView serves it). */
public interface ListSource<T> extends Widget.Items {
}
