/*
 * Both fields are public and mutable; the offer map is a raw, untyped Map.
 */
package rides;

import java.util.List;
import java.util.Map;

import api.Ride;

/** The rides on offer and their offers by key (rides is null until known). */
public class RideData {
	public List<Ride> rides;
	public Map offerMap;

	public RideData(List<Ride> rides, Map offerMap) {
		this.rides = rides;
		this.offerMap = offerMap;
	}
}
