/*
 * Single-method contract that supplies one value an order holds.
 */
package values;

/**
 * A value an order holds (its extras, tariffs, payment methods ...).
 */
public interface ValueHolder<T> {
	T get();
}
