package widget;

import binding.Widget;

/** A button widget. */
public interface ButtonProperty extends Widget.Button {
}
