package components;

import binding.Widget;

/** A items widget of a view contract (BoundView serves it). */
public interface ListComponent<T> extends Widget.Items, Component {
}
