/*
 * Lookups of nearby places: fetch lists the places around a point within a distance, fetchByKey
 * loads one place's details, and getLatest returns the last answer.
 */
package service;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import model.ProfileData;
import model.ProfileKey;
import model.Reading;

/** Nearby places around a point within a distance, and a place's details. */
public interface ListService {
	/**
	 * The Maybe lets the answer be empty; the distance is a boxed Float, so its type allows null.
	 */
	Maybe<List<Reading>> fetch(ProfileKey point, Float distance);

	Single<ProfileData> fetchByKey(Reading place);

	/** The last nearby-places answer (null before the first). */
	model.NearbyResponse getLatest();
}
