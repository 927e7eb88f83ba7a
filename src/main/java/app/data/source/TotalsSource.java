package app.data.source;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import model.DeviceId;

import totals.TotalEntry;
import totals.TotalsPeriod;

/**
 * Totals come grouped under Long keys, each holding a list of entries.
 */
public interface TotalsSource
{
	io.reactivex.Completable deleteItem(final DeviceId deviceId);

	Observable <Map <Long, List <TotalEntry>>> loadMonthlyTotals(final DeviceId deviceId, final TotalsPeriod period);
}
