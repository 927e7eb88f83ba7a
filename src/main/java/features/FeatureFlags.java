/*
 * Reads the mode switch from the grouper passed in. A null grouper makes the read throw
 * NullPointerException.
 */
package features;

import search.VehicleGrouper;

/**
 * The app's mode switches.
 */
public final class FeatureFlags {
	private FeatureFlags() {
	}

	/** Car mode lists car rides; otherwise rentals are listed. */
	public static boolean isCarMode(VehicleGrouper grouper) {
		return grouper.carMode;
	}
}
