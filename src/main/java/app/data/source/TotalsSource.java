/*
 * Declares deletion of an item by DeviceId, and a stream of maps from Long keys to cache-entry
 * lists for a DeviceId and an EventType period.
 */
package app.data.source;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import model.DeviceId;

import app.entry.CacheEntry;
import app.entry.EventType;

public interface TotalsSource
{
	io.reactivex.Completable deleteItem(final DeviceId deviceId);

	Observable <Map <Long, List <CacheEntry>>> loadMonthlyTotals(final DeviceId deviceId, final EventType period);
}
