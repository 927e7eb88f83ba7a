package hd;

/** A view contract's image widget. */
public interface ImageBinding extends Binding, binding.Widget.Image {
}
