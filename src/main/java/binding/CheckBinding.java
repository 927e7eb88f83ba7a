package binding;

import binding.Widget;

/** A button widget of a view contract (BoundView serves it). */
public interface CheckBinding extends Widget.Button {
}
