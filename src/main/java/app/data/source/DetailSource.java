package app.data.source;

import io.reactivex.q_2;
import io.reactivex.u_2;

import java.util.Collection;

import model.DeviceId;

import records.Record;
import records.Snapshot;

import snapshot.Entity;

/**
 * Fetches a detail snapshot or a note record by DeviceId, or lists all categories.
 */
public interface DetailSource
{
	u_2<Snapshot> fetchDetail(final DeviceId deviceId);

	q_2 <Collection <Entity>> loadCategories();

	u_2<Record> fetchNote(final DeviceId deviceId, final String note);
}
