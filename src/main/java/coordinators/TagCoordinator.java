/*
 * The constructor subscribes so that every tag list the api emits replaces the cached tags, and
 * each location event caches an empty list. getTags reads the cache synchronously.
 */
package coordinators;

import app.location2.LocationEvents;
import app.payment.api.TagApi;
import app.payment.api.TagCache;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collection;

import model.Device;

/** Keeps the device list cache equal to the device list; each location event empties it. */
public class TagCoordinator {
	public final TagApi api;
	public final TagCache cache;
	/**
	 * Holds both subscriptions; disposing it stops the mirroring.
	 */
	public final CompositeDisposable disposables = new CompositeDisposable();

	public TagCoordinator(TagApi api, LocationEvents events, TagCache cache) {
		this.api = api;
		this.cache = cache;
		disposables.addAll(
				api.observeTagList().subscribe(cache::cacheTags),
				events.observeEvents().subscribe(event -> cache.cacheTags(new ArrayList<>())));
	}

	public Collection<Device> getTags() {
		return cache.listCachedTags();
	}
}
