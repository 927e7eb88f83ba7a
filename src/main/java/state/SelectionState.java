package state;

import binding.Widget;

/** A button widget of a view contract (BoundView serves it). */
public interface SelectionState extends Widget.Button {
}
