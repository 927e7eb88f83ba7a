/*
 * Builds, when called, the deferred loading result for one of several owners. Each typed
 * constructor fixes a kind number together with its owner and argument, and call switches on that
 * kind to cast them back. Kinds 0 and 1 read a value through the repository's local side and save
 * it through its remote side. Kind 3 returns a sorted country-code list, and kind 4 fetches by
 * distinct keys and maps the result back to the refs. Kind 2, and any unlisted kind, falls to the
 * default switchMap. Callers get an Object back and must cast it to the type their kind returns.
 */
package app.dispatch;

import app.data.source.ProfileSource;

import app.rx.mapping.DispatchFunction;
import app.sync2.ProfileRepository;
import app.sync2.ReadingRepository;
import app.sync2.SyncCoordinator;

import io.reactivex.Observable;

import java.util.concurrent.Callable;

import model.ProfileKey;
import model.Query;
import model.Reading;

/**
 * The network half of the cache-then-network repositories, deferred until the cache came back
 * empty: kind 0 reverse-geocodes a point and keeps the address, kind 1 loads a place's details
 * and keeps them; kind 2 selects the drivers around each new query point and streams the listed
 * drivers' fixes; kind 3 loads the phone codes of the phone-code picker, sorted by name.
 */
@SuppressWarnings("rawtypes")
public final class LoadTask implements Callable {
	public final int kind;
	public final Object owner;
	public final Object argument;

	public LoadTask(ProfileRepository repository, ProfileKey key) {
		this(0, repository, key);
	}

	public LoadTask(ReadingRepository repository, Reading reading) {
		this(1, repository, reading);
	}

	public LoadTask(ProfileSource source, Observable<Query> queries) {
		this(2, source, queries);
	}

	public LoadTask(Object picker, commands.PhoneCodeCommand.Selection selection) {
		this(3, picker, selection);
	}

	public LoadTask(app.sync2.BatchRepository repository, java.util.List refs) {
		this(4, repository, refs);
	}

	/**
	 * Any kind number is accepted here. call treats every value other than 0, 1, 3 and 4 as kind
	 * 2.
	 */
	public LoadTask(int kind, Object owner, Object argument) {
		this.kind = kind;
		this.owner = owner;
		this.argument = argument;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object call() {
		switch (kind) {
			case 0: {
				ProfileRepository repository = (ProfileRepository) owner;
				ProfileKey key = (ProfileKey) argument;
				// onErrorComplete swallows the save's errors, so the data found is still emitted
				// when saving fails. An empty local lookup emits nothing and saves nothing.
				return repository.local.findQuote(key)
						.flatMap(data -> repository.remote.saveQuote(key, data).onErrorComplete().andThen(io.reactivex.Maybe.just(data)));
			}
			case 1: {
				ReadingRepository repository = (ReadingRepository) owner;
				Reading reading = (Reading) argument;
				// Same pattern as kind 0, but with a Single: a failed remote save still yields the
				// data read.
				return repository.local.findRateById(reading)
						.flatMap(data -> repository.remote.saveRate(data, reading.id).onErrorComplete().andThen(io.reactivex.Single.just(data)));
			}
			case 3: {
				java.util.List<country.CountryCode> codes = country.CountryCodes.load(((commands.PhoneCodeCommand.Selection) argument).locale);
				// Sorts in place, so the list returned by load must be mutable. The comparator
				// gets the owner and a fresh map on every call.
				codes.sort(new sorting.CountryComparator(owner, new java.util.HashMap<>()));
				return codes;
			}
			case 4: {
				// The texts not cached: fetched by their keys, saved and matched back to the refs.
				app.sync2.BatchRepository repository = (app.sync2.BatchRepository) owner;
				java.util.List refs = (java.util.List) argument;
				// A set, so refs that share a key are fetched once. The full refs list, duplicates
				// included, still goes to BatchMapper for matching.
				java.util.Set keys = new java.util.HashSet<>();
				for (Object ref : refs) {
					keys.add(((items.ItemRef) ref).key);
				}
				return repository.remote.fetchEntitlements(keys).flatMapObservable(new app.sync2.BatchMapper(repository, refs, 1));
			}
			default: {
				ProfileSource source = (ProfileSource) owner;
				// switchMap drops the inner stream of the previous query as soon as a new query
				// arrives, so only the latest query's results flow. The owner must also be a
				// SyncCoordinator for this cast to hold.
				return ((Observable<Query>) argument).switchMap(new DispatchFunction((SyncCoordinator) source));
			}
		}
	}
}
