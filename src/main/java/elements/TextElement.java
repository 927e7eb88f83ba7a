package elements;

import binding.Widget;

/** A text widget of a view contract (BoundView serves it). */
public interface TextElement extends Widget.Text {
}
