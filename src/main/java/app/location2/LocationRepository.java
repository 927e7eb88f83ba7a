package app.location2;

import model.DeviceId;
import orders.OrderEvent;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Collection;

/**
 * Writes return Completable. Reads come as Observable streams or as direct snapshots, for
 * example getSelected beside observeSelected and getAll beside observeAll.
 */
public interface LocationRepository {

    Completable add(OrderEvent location);
    Completable remove(OrderEvent location);
    Completable removeByType(DeviceId type);
    Completable save(OrderEvent location);
    Completable delete(OrderEvent location);
    Completable clear();

    Observable<OrderEvent> observeSelected();
    Collection<OrderEvent> getSelected();
    Observable<OrderEvent> observeFavourites();
    Observable<OrderEvent> observeRecent();
    Observable<Collection<OrderEvent>> observeAll();
    Collection<OrderEvent> getAll();
    Observable<OrderEvent> observeDefault();
    Observable<Collection<Collection<OrderEvent>>> observeGroups();
    Collection<Collection<OrderEvent>> getGroups();
    Collection<OrderEvent> findByName(String query);
    OrderEvent getByType(DeviceId type);
    String getTitle(DeviceId type);
    /** Each location as it changes (AccountRegistry pairs its transfer's devices). */
    Observable<OrderEvent> observeLocations();
    /** Each location whose order state changed (AccountRegistry pairs the order's start and end). */
    Observable<OrderEvent> observeLocationState();
}
