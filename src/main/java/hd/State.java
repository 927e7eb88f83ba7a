package hd;

/** A view contract's text widget: shows a field's value as text; a tap on it is a click. */
public interface State extends binding.Widget.Text {
}
