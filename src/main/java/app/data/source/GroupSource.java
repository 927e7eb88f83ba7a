package app.data.source;

import io.reactivex.q_2;

import java.util.Collection;

import snapshot.DeviceSnapshot;

/**
 * Source of all device snapshots, returned together as one Collection.
 */
public interface GroupSource
{
	q_2 <Collection <DeviceSnapshot>> loadGroups();
}
