package state;

/** A button of a view contract. */
public interface ClickState extends binding.Widget.Button {
}
