package widgets;

import binding.Widget;

/** A progress widget of a view contract (BoundView serves it). */
public interface ValueWidget<T> extends Widget.Progress {
}
