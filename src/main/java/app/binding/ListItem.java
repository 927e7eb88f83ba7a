package app.binding;

/** A list row's view state. */
public interface ListItem extends BindableView {
}
