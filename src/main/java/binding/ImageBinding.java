package binding;

import binding.Widget;

/** A image widget of a view contract (BoundView serves it). */
public interface ImageBinding extends Widget.Image {
}
