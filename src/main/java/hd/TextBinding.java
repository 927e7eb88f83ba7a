package hd;

/** A view contract's text widget. */
public interface TextBinding extends Binding, binding.Widget.Text {
}
