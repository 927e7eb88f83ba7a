package widgets;

import binding.Widget;

/** A text widget of a view contract (BoundView serves it). */
public interface TextWidget extends Widget.Text {
}
