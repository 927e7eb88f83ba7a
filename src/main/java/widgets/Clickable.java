package widgets;

import binding.Widget;

/** A button widget of a view contract (BoundView serves it). */
public interface Clickable extends Widget.Button {
}
