package widgets;

import binding.Widget;

/** A items widget of a view contract (BoundView serves it). */
public interface ChoiceSource<T> extends Widget.Items {
}
