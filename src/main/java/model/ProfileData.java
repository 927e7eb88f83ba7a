/*
 * Carries a resolved address: a fixed point plus mutable text fields that geocoding and forms fill
 * in. Only point is set at construction; every other field starts null.
 */
package model;

/**
 * A resolved address: the point and its address line.
 */
public class ProfileData {
	public final ProfileKey point;
	/**
	 * Full address text; PointRequest copies the same value into addressLine.
	 */
	public String address;
	/** What the passenger adds to the address (the entrance of a saved place). */
	public String description;
	/** The name the carrier (driver) is given for the pickup, from the details form. */
	public String carrierName;

	public ProfileData(ProfileKey point) {
		this.point = point;
	}

	/** The address parts a geocoder gives (null where unknown). */
	public String subThoroughfare, thoroughfare, subLocality, locality, subAdminArea, adminArea, countryName,
			postalCode, countryCode, featureName, premises, addressLine;
}
