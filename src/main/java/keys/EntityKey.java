/*
 * Immutable wrapper of a string key; toString returns the raw key, null included.
 */
package keys;

/**
 * The key of a stored entity; its text is the key itself.
 */
public class EntityKey {
	public final String key;

	public EntityKey(String key) {
		this.key = key;
	}

	@Override
	public String toString() {
		return key;
	}
}
