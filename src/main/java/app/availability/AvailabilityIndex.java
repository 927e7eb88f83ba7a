package app.availability;

import items.ItemRef;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** The availability of the service classes on the route, by class. */
public class AvailabilityIndex {
	public final Map<ItemRef, Availability> byClass;

	public AvailabilityIndex(Map<ItemRef, Availability> byClass) {
		this.byClass = byClass;
	}

	/** The entries of the given classes that are known. */
	public Map<ItemRef, Availability> lookup(Set<?> classes) {
		Map<ItemRef, Availability> found = new HashMap<>();
		for (Map.Entry<ItemRef, Availability> entry : byClass.entrySet()) {
			if (classes.contains(entry.getKey())) {
				found.put(entry.getKey(), entry.getValue());
			}
		}
		return found;
	}
}
