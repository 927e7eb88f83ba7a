/*
 * Wraps the vehicles offered in a region, which may be a null list.
 */
package vehicles;

import domain.Vehicle;

import java.util.List;

/**
 * The vehicles offered in a region.
 */
public class VehicleResponse {
	/**
	 * EMPTY holds null rather than an empty list, so getVehicles can return null and callers must
	 * check.
	 */
	public static final VehicleResponse EMPTY = new VehicleResponse(null);

	public final List<Vehicle> vehicles;

	public VehicleResponse(List<Vehicle> vehicles) {
		this.vehicles = vehicles;
	}

	public List<Vehicle> getVehicles() {
		return vehicles;
	}
}
