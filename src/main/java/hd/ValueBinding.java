package hd;

/** A view contract's widget that shows one value (as its text). */
public interface ValueBinding<T> extends Binding, binding.Widget.Text {
}
