/*
 * Queries the repository's local side for readings at the key and radius. When a list comes back,
 * it stores that list through the remote side, then emits it. A store failure is swallowed, so the
 * caller still gets the queried list. If the query comes back empty, nothing is stored and the
 * Maybe completes empty.
 */
package app.loading;

import app.sync2.ReadingRepository;

import io.reactivex.Maybe;

import java.util.List;
import java.util.concurrent.Callable;

import model.ProfileKey;
import model.Reading;

/**
 * The network half of ReadingRepository.loadHistory: asks for the places near the point and keeps
 * them in the cache under the same point and radius.
 */
public final class ProfileLoader implements Callable<Maybe<List<Reading>>> {
	public final ReadingRepository repository;
	public final ProfileKey key;
	public final Float radius;

	public ProfileLoader(ReadingRepository repository, ProfileKey key, Float radius) {
		this.repository = repository;
		this.key = key;
		this.radius = radius;
	}

	@Override
	public Maybe<List<Reading>> call() {
		return repository.local.queryRates(key, radius)
				.flatMap(places -> repository.remote.storeRates(places, key, radius).onErrorComplete().andThen(Maybe.just(places)));
	}
}
