package app.data.source;

import io.reactivex.q_2;

import java.util.Collection;

import model.DeviceId;

import snapshot.SessionSnapshot;

/**
 * Lists all session snapshots, or fetches a single one by its DeviceId.
 */
public interface TagSource
{
	q_2 <Collection <SessionSnapshot>> loadTags();

	io.reactivex.k_2 <SessionSnapshot> getTag(final DeviceId deviceId);
}
