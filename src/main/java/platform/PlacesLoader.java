/*
 * Loads place details as a Single; with this code every load fails.
 */
package platform;

import com.multibrains.core.log.Logger;

import io.reactivex.Single;

import logging.LoggerFactory;

import model.NearbyPlace;

import protocol.NearbyPlaceData;

/**
 * Loads place details through the platform's places library (CaseDispatcher kind 15 reads its
 * answer buffer).
 */
public class PlacesLoader {
	public final Logger logger = LoggerFactory.DEFAULT.getLogger(PlacesLoader.class, null);

	public Single<NearbyPlaceData> loadDetails(NearbyPlace place) {
		// The error is delivered to each subscriber rather than thrown at call time, and it names
		// the place id.
		return Single.error(new UnsupportedOperationException("No platform places library for " + place.id));
	}
}
