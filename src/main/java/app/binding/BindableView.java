package app.binding;

/** A row view that a binder fills from its item. */
public interface BindableView {
}
