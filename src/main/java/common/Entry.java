/*
 * An immutable pair with value equality: two entries are equal when their keys are equal and their
 * values are equal, with two nulls counting as equal.
 */
package common;

import java.util.Objects;

/** A key with its value (a dialog button id and the value it answers with). */
public class Entry<K, V> {
	public final K key;
	public final V value;

	public Entry(K key, V value) {
		this.key = key;
		this.value = value;
	}

	@Override
	public boolean equals(Object o) {
		// Matches any Entry, whatever its type arguments.
		return o instanceof Entry && Objects.equals(key, ((Entry) o).key) && Objects.equals(value, ((Entry) o).value);
	}

	@Override
	public int hashCode() {
		return Objects.hash(key, value);
	}
}
