/*
 * Declares one stream that emits collections of device snapshots.
 */
package app.data.source;

import io.reactivex.Observable;

import java.util.Collection;

import snapshot.DeviceSnapshot;

public interface GroupSource
{
	Observable <Collection <DeviceSnapshot>> loadGroups();
}
