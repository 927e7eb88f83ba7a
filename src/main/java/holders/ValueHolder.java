/*
 * A mutable box; volatile lets other threads see a new value at once.
 */
package holders;

/**
 * A value that can be replaced.
 */
public class ValueHolder<T> {
	public volatile T value;

	public ValueHolder(T value) {
		this.value = value;
	}
}
