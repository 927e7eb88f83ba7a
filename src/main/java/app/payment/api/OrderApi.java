/*
 * Declares order state held as ListState values. Orders are added in bulk, mapped through a
 * device-id-to-query pair, removed by id or cleared, and observed as state and id streams.
 */
package app.payment.api;

import util.Pair;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import lists.ListState;

import model.DeviceId;
import model.Query;

public interface OrderApi {
    Completable addOrders(List<ListState> orders);
    Completable mapOrders(Pair<DeviceId, Query> orderMapping);
    Completable removeOrder(DeviceId orderId);
    Observable<ListState> observeOrders();
    Observable<DeviceId> observeOrderId();
    Completable clearOrders();
}
