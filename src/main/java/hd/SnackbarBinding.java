package hd;

/** A view contract's short message widget. */
public interface SnackbarBinding extends Binding, binding.Widget.Text {
}
