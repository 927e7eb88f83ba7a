/*
 * A one-field wrapper; toString prints "null" for a null value through String.valueOf.
 */
package app.values;

/**
 * A value kept for one item (an entitlement, a count, an image address...).
 */
public class ItemValue<T> {
	public final T value;

	public ItemValue(T value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
