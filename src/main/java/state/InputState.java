package state;

/** A text input of a view contract. */
public interface InputState extends binding.Widget.Input {
}
