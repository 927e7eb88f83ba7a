/*
 * Declares a collection of device ids, with Completable operations that map or filter it by a pair
 * of ids, or clear it.
 */
package app.payment.api;

import util.Pair;

import io.reactivex.Completable;

import java.util.Collection;

import model.DeviceId;

public interface CardListApi {
    Collection<DeviceId> listCards();
    Completable mapCards(Pair<DeviceId, DeviceId> cardMapping);
    Completable filterCards(Pair<DeviceId, DeviceId> cardFilter);
    Completable clearList();
}
