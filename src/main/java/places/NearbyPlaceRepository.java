/*
 * Saves loaded nearby places in memory and answers radius queries over them. save routes each
 * loaded place through CaseDispatcher before it reaches the subscriber. Storage keeps one entry
 * per place id, and near reads those entries back.
 */
package places;

import app.dispatch.CaseDispatcher;

import com.multibrains.core.log.Logger;

import commands.SaveNearbyPlace;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import logging.LoggerFactory;

import model.Position;

import protocol.NearbyPlaceData;

import util.GeoUtils;

/**
 * Nearby places found around positions; each loaded place is saved before it is handed on
 * (CaseDispatcher kind 20), and a failed save is only logged.
 */
public class NearbyPlaceRepository {
	public static final Logger LOGGER = LoggerFactory.DEFAULT.getLogger(NearbyPlaceRepository.class, null);
	public final Storage storage = new Storage();

	/**
	 * Nothing is saved until the returned Single is subscribed and place emits.
	 */
	@SuppressWarnings("unchecked")
	public Single<NearbyPlaceData> save(Position position, Single<NearbyPlaceData> place) {
		return place.flatMap(new CaseDispatcher(this, position));
	}

	/** The places saved so far, nearest to point first. */
	public List<NearbyPlaceData> near(Position position, double radiusMeters) {
		List<NearbyPlaceData> result = new ArrayList<>();
		// Places farther than radiusMeters from the position are dropped, and a place exactly at
		// the radius is kept.
		for (SaveNearbyPlace saved : storage.saved)
			if (GeoUtils.distance(GeoUtils.toGeoPoint(position), saved.place.location) <= radiusMeters)
				result.add(saved.place);
		// List.sort is stable, so places at equal distance keep their save order.
		result.sort((a, b) -> Float.compare(GeoUtils.distance(GeoUtils.toGeoPoint(position), a.location),
				GeoUtils.distance(GeoUtils.toGeoPoint(position), b.location)));
		return result;
	}

	/** Keeps saved places in memory. */
	public static class Storage {
		public final List<SaveNearbyPlace> saved = new ArrayList<>();

		public Completable execute(SaveNearbyPlace command) {
			// The action runs on each subscription. Removing any entry with the same id before
			// adding keeps one entry per place, with the newest at the end.
			return Completable.fromAction(() -> {
				synchronized (saved) {
					saved.removeIf(s -> s.place.id.equals(command.place.id));
					saved.add(command);
				}
			});
		}
	}
}
