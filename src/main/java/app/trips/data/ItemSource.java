package app.trips.data;

import model.Device;

import java.util.Collection;

/**
 * Repository that also exposes the items it holds in its cache.
 */
public interface ItemSource extends ItemRepository {

    /**
     * Gets the currently cached items.
     *
     * @return the currently cached items.
     */
    Collection<Device> cachedItems();

}
