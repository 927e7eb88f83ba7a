package widgets;

import binding.Widget;

/** A items widget of a view contract (BoundView serves it). */
public interface RouteSource extends Widget.Items {
}
