/*
 * Identifies a vehicle group by id. Sorting compares ids only, while equality also requires
 * matching names.
 */
package pricing;

import java.util.Objects;

/**
 * A vehicle group: its id and name; groups order by id.
 */
public class ItemRef implements Comparable<ItemRef> {
	public final String id;
	public final String name;

	public ItemRef(String id, String name) {
		this.id = id;
		this.name = name;
	}

	@Override
	public int compareTo(ItemRef other) {
		return id.compareTo(other.id);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemRef && id.equals(((ItemRef) o).id) && Objects.equals(name, ((ItemRef) o).name);
	}

	@Override
	public int hashCode() {
		// Hashes the id alone, so refs that are equal always share a hash.
		return id.hashCode();
	}
}
