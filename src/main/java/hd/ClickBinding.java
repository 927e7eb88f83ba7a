package hd;

/** A view contract's button widget. */
public interface ClickBinding extends Binding, binding.Widget.Button {
}
