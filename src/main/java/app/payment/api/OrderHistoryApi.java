package app.payment.api;

import history.HistoryRange;
import history.OrderEntry;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import model.DeviceId;

/**
 * History is added and removed per user, and loaded history comes back grouped in a map keyed by
 * Long.
 */
public interface OrderHistoryApi {
    Completable addHistory(DeviceId userId, List<OrderEntry> history);
    Completable removeHistory(DeviceId userId, List<OrderEntry> history);
    Observable<Map<Long, List<OrderEntry>>> loadHistory(DeviceId userId, HistoryRange range);
    Completable clearHistory();
}
