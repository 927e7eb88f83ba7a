/*
 * Wraps the profile data of a place chosen from autocomplete, fixed at construction; check details
 * for null first.
 */
package domain;

import model.ProfileData;

/**
 * The details of a place chosen from autocomplete; details is null when the place is unknown.
 */
public class PlaceDetailsResponse {
	public final ProfileData details;

	public PlaceDetailsResponse(ProfileData details) {
		this.details = details;
	}
}
