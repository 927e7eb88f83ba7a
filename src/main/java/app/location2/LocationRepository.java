package app.location2;

import app.domain.DeviceId;
import app.model.OrderEvent;

import io.reactivex.a_2;
import io.reactivex.q_2;

import java.util.Collection;

/**
 * Writes return a_2. Reads come as q_2 streams or as direct snapshots, for example getSelected
 * beside observeSelected and getAll beside observeAll.
 */
public interface LocationRepository {

    a_2 add(OrderEvent location);
    a_2 remove(OrderEvent location);
    a_2 removeByType(DeviceId type);
    a_2 save(OrderEvent location);
    a_2 delete(OrderEvent location);
    a_2 clear();

    q_2<OrderEvent> observeSelected();
    Collection<OrderEvent> getSelected();
    q_2<OrderEvent> observeFavourites();
    q_2<OrderEvent> observeRecent();
    q_2<Collection<OrderEvent>> observeAll();
    Collection<OrderEvent> getAll();
    q_2<OrderEvent> observeDefault();
    q_2<Collection<Collection<OrderEvent>>> observeGroups();
    Collection<Collection<OrderEvent>> getGroups();
    Collection<OrderEvent> findByName(String query);
    OrderEvent getByType(DeviceId type);
    String getTitle(DeviceId type);
}
