package binding;

import binding.Widget;

/** A text widget of a view contract (BoundView serves it). */
public interface ViewBinding extends Widget.Text {
}
