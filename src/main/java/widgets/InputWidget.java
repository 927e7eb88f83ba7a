package widgets;

import binding.Widget;

/** A input widget of a view contract (BoundView serves it). */
public interface InputWidget extends Widget.Input {
}
