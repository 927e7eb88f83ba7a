package hd;

/** A view contract's button widget. */
public interface Action extends binding.Widget.Button {
}
