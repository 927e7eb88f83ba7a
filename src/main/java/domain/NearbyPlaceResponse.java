/*
 * Wraps the profile data of a nearby place, set once; callers must handle null details.
 */
package domain;

import model.ProfileData;

/**
 * The details of a nearby place; details is null when the place is unknown.
 */
public class NearbyPlaceResponse {
	public final ProfileData details;

	public NearbyPlaceResponse(ProfileData details) {
		this.details = details;
	}
}
