package elements;

import binding.Widget;

/** A button widget of a view contract (BoundView serves it). */
public interface ButtonElement extends Widget.Button {
}
