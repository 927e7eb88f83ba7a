package widgets;

import binding.Widget;

/** A image widget of a view contract (BoundView serves it). */
public interface ImageWidget extends Widget.Image {
}
