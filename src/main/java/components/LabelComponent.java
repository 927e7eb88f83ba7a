package components;

import binding.Widget;

/** A text widget of a view contract (BoundView serves it). */
public interface LabelComponent extends Widget.Text {
}
