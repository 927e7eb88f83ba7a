/*
 * Declares a stream of DeviceIds and two ways to get list states: from a stream of queries, or
 * from a single query.
 */
package app.data.source;

import io.reactivex.Observable;

import model.DeviceId;
import model.Query;

import lists.ListState;

public interface ProfileSource
{
	Observable <DeviceId> getProfile();

	Observable <ListState> loadStatus(final Observable <Query> queries);

	Observable <ListState> getStatus(final Query query);
}
