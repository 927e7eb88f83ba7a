/*
 * Wraps the lookup's ProfileData in a final field; readers must check it for null before using it.
 */
package data;

import model.ProfileData;

/**
 * The answer to a point lookup; profileData is null when the point has no address.
 */
public class PointLookupResult {
	public final ProfileData profileData;

	public PointLookupResult(ProfileData profileData) {
		this.profileData = profileData;
	}
}
