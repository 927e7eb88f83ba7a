package widget;

import binding.Widget;

/** A text widget. */
public interface TextProperty extends Widget.Text {
}
