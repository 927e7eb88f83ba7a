package app.payment.api;

import util.Pair;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import lists.ListState;

import model.DeviceId;
import model.ProfileKey;
import model.Query;

/**
 * Selecting an order takes a ProfileKey, while the current order is observed as a DeviceId.
 */
public interface OrderStreamApi {
    Completable selectOrder(ProfileKey profileKey);
    Observable<DeviceId> observeCurrentOrder();
    Observable<List<ListState>> observeOrderList();
    Observable<Pair<DeviceId, Query>> observeOrderMap();
    Completable clearOrderStream();

    /** Ends a selection made by selectOrder: the list and the pushes stop (app.payment.UiCommand kind 29). */
    default Completable sync() {
        return clearOrderStream();
    }
}
