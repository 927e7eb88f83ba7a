package app.binding;

/** A list row view that an ItemBinder fills. */
public interface BindableItem {
}
