package widget;

import binding.Widget;

/** A button widget of a view contract (BoundView serves it). */
public interface ButtonWidget extends Widget.Button {
}
