/*
 * Service-class reference whose identity is its service id and region alone; the mutable key and
 * vehicleClass fields ride along without affecting equality or hashing.
 */
package items;

/** The chosen service class: its service id and its region. */
public class ItemRef {
	public final String serviceId;
	public final String region;
	/** The server text the ref stands for (BatchRepository matches texts by it). */
	public messages.ItemKey key;
	/** The vehicle class of a service class ref. */
	public catalog.ItemKey vehicleClass;

	@Override
	public boolean equals(Object o) {
		// Refs that differ only in key or vehicleClass are equal, so a set or a map keeps only one
		// of them.
		return o instanceof ItemRef && java.util.Objects.equals(serviceId, ((ItemRef) o).serviceId) && java.util.Objects.equals(region, ((ItemRef) o).region);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hash(serviceId, region);
	}

	public ItemRef(String serviceId, String region) {
		this.serviceId = serviceId;
		this.region = region;
	}
}
