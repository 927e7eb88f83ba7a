package widgets;

import binding.Widget;

/** An image widget of a view contract (BoundView serves it): the review screen binds its payment image to it. */
public interface ContainerWidget extends Widget.Image {
}
