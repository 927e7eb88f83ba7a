/*
 * Key-value pair under a second name. Equality is inherited from KeyValue, which keeps identity.
 */
package tuple;

import util.KeyValue;

/**
 * A key with its value, under the name the radar code uses.
 */
public class Pair<K, V> extends KeyValue<K, V> {
	public Pair(K key, V value) {
		super(key, value);
	}
}
