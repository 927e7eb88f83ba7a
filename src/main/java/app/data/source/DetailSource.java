/*
 * Declares two one-shot fetches keyed by a DeviceId, which emit one result or an error, and one
 * stream of entity collections.
 */
package app.data.source;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Collection;

import model.DeviceId;

import messages.Record;
import messages.Snapshot;

import snapshot.Entity;

public interface DetailSource
{
	Single<Snapshot> fetchDetail(final DeviceId deviceId);

	Observable <Collection <Entity>> loadCategories();

	/**
	 * The note string is passed together with the id, and the call yields a single Record.
	 */
	Single<Record> fetchNote(final DeviceId deviceId, final String note);
}
