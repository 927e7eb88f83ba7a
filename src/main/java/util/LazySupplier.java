/*
 * Lazily builds a value once and hands the same value back afterwards.
 */
package util;

import java.util.function.Supplier;

/**
 * Builds its value on the first get and hands out the same value afterwards.
 */
public final class LazySupplier<T> implements Supplier<T> {
	public final Supplier<T> factory;
	public T value;

	public LazySupplier(Supplier<T> factory) {
		this.factory = factory;
	}

	@Override
	public synchronized T get() {
		// Because get is synchronized, concurrent first calls build only once. A factory that
		// returns null is called again on every later get, since null marks an unbuilt value.
		if (value == null) {
			value = factory.get();
		}
		return value;
	}
}
