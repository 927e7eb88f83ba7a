/*
 * Pairs a Repository with a query object; the Repository's fetch takes a query and a device id and
 * returns a Completable that ends when fetching ends.
 */
package snapshot;

import io.reactivex.Completable;

import model.DeviceId;

/** Fetches a query's data for a profile (DispatchFunction kind 10). */
public class SnapshotSource {
	public final Repository repository;
	public final Object query;

	public SnapshotSource(Repository repository, Object query) {
		this.repository = repository;
		this.query = query;
	}

	public interface Repository {
		Completable fetch(Object query, DeviceId id);
	}
}
