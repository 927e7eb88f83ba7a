package app.data.source;

import io.reactivex.q_2;

import model.DeviceId;
import model.Query;

import state.ListState;

/**
 * Status can come from a stream of queries or from a single query.
 */
public interface ProfileSource
{
	q_2 <DeviceId> getProfile();

	q_2 <ListState> loadStatus(final q_2 <Query> queries);

	q_2 <ListState> getStatus(final Query query);
}
