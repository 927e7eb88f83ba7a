/*
 * Keeps one flag, fixed at construction, that chooses between car mode and rentals.
 */
package search;

/**
 * Groups the offered vehicles by their group, for car mode or for rentals.
 */
public class VehicleGrouper {
	public final boolean carMode;

	public VehicleGrouper(boolean carMode) {
		this.carMode = carMode;
	}
}
