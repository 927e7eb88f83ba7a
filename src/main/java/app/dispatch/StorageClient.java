/*
 * Serves the cached campaign batch. It uses memory when a batch is held there; otherwise it reads
 * the file, which then fills memory. A batch past its expiry, or any read error, gives an empty
 * result.
 */
package app.dispatch;

import android.app.Application;

import io.reactivex.Maybe;

import messages.CampaignBatch;

import time.TimeSource;

/** Caches the last fetched campaigns in memory and in a file until they expire. */
public class StorageClient implements ImpressionCache {
	public final ProtoStorage storage;
	public final Application application;
	public final TimeSource clock;
	/**
	 * volatile so that a batch stored by one thread's read is seen by get on another thread.
	 */
	public volatile CampaignBatch cachedBatch;

	public StorageClient(ProtoStorage storage, Application application, TimeSource clock) {
		this.storage = storage;
		this.application = application;
		this.clock = clock;
	}

	@Override
	public Maybe<CampaignBatch> get() {
		Maybe<CampaignBatch> memory = cachedBatch == null ? Maybe.empty() : Maybe.just(cachedBatch);
		// The expiry compare is strict, so a batch expiring exactly at now is dropped. An expired
		// batch stays in memory but is filtered out on every get.
		return memory
				.switchIfEmpty(storage.read(CampaignBatch.parser()).doOnSuccess(read -> cachedBatch = read))
				.filter(batch -> batch.getExpirationEpochTimestampMillis() > clock.now())
				.onErrorResumeNext(Maybe.empty());
	}
}
