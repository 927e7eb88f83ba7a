package lifecycle;

/** A part of a screen bound to the screen's view while it is attached. */
public interface Bindable<E> extends components.Bindable<E> {
}
