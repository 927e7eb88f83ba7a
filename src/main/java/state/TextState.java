package state;

import binding.Widget;

/** A text widget of a view contract (BoundView serves it). */
public interface TextState extends Widget.Text {
}
