/*
 * Holds the newly chosen vehicle class for an analytics event and writes it as vehicleClass=
 * followed by the key.
 */
package model;

/**
 * Analytics parameters of a vehicle class change.
 */
public class VehicleClassParams {
	public final catalog.ItemKey vehicleClass;

	public VehicleClassParams(catalog.ItemKey vehicleClass) {
		this.vehicleClass = vehicleClass;
	}

	@Override
	public String toString() {
		return "vehicleClass=" + vehicleClass;
	}
}
