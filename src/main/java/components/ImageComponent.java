package components;

import binding.Widget;

/** A image widget of a view contract (BoundView serves it). */
public interface ImageComponent extends Widget.Image {
}
