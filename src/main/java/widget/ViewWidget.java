package widget;

import binding.Widget;

/** A text widget of a view contract (BoundView serves it). */
public interface ViewWidget extends Widget.Text {
}
