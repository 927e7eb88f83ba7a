package widget;

import binding.Widget;

/** A text widget of a view contract (BoundView serves it). */
public interface LocalizedLabel extends Widget.Text {
}
