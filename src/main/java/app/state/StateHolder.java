/*
 * The single-method read interface that MutableState implements and States.currentValue calls.
 */
package app.state;

/** Holds a value of the app state. */
public interface StateHolder<T> {
	T get();
}
