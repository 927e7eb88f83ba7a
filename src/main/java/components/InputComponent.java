package components;

import binding.Widget;

/** A input widget of a view contract (BoundView serves it). */
public interface InputComponent extends Widget.Input {
}
