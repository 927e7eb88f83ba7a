package components;

import binding.Widget;

/** A text widget of a view contract (BoundView serves it). */
public interface TextComponent extends Widget.Text {
}
