package widget;

/** A widget of a list or form view. */
public interface Widget extends binding.Widget {
}
