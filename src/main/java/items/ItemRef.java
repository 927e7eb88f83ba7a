package items;

/** The chosen service class: first its service id, second its region. */
public class ItemRef {
	public final String first;
	public final String second;
	/** The server text the ref stands for (BatchRepository matches texts by it). */
	public messages.ItemKey key;
	/** The vehicle class of a service class ref. */
	public catalog.ItemKey vehicleClass;

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemRef && java.util.Objects.equals(first, ((ItemRef) o).first) && java.util.Objects.equals(second, ((ItemRef) o).second);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hash(first, second);
	}

	public ItemRef(String first, String second) {
		this.first = first;
		this.second = second;
	}
}
