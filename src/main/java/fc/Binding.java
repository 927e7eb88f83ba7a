/*
 * Forwards every accepted value to the wrapped consumer.
 */
package fc;

import java.util.function.Consumer;

/** A listener of a BindingSet: hands each value the set gets to its consumer. */
public class Binding<T> implements Consumer<T> {
	public final Consumer<T> consumer;

	public Binding(Consumer<T> consumer) {
		this.consumer = consumer;
	}

	@Override
	public void accept(T value) {
		// With a null consumer, this call throws NullPointerException.
		consumer.accept(value);
	}
}
