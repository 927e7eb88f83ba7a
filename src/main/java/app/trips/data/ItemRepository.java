package app.trips.data;

import model.Device;

import io.reactivex.Observable;

import java.util.Collection;

public interface ItemRepository {

    /**
     * Loads every item at once, as one collection of devices.
     */
    Observable<Collection<Device>> loadItems();

    /**
     * Finds an item by ID.
     *
     * @param id identifies the item.
     * @return the found item.
     */
    Device findItem(String id);

    void add(long count);

}
