/*
 * Value key compared and hashed by id alone, so two keys with equal ids, both null included, match
 * in maps and sets.
 */
package catalog;

/**
 * The key of a vehicle class.
 */
public class ItemKey {
	public final String id;

	public ItemKey(String id) {
		this.id = id;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemKey && java.util.Objects.equals(id, ((ItemKey) o).id);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hashCode(id);
	}

	@Override
	public String toString() {
		return id;
	}
}
