package app.location2;

import app.domain.DeviceId;
import app.domain.PriceQuote;
import app.model.OrderEvent;
import app.protocol.SearchConstraint;

import io.reactivex.a_2;
import io.reactivex.k_2;
import io.reactivex.q_2;
import io.reactivex.u_2;

import java.util.List;

/**
 * Lookups keyed by DeviceId. searchByType also takes a list of SearchConstraint.
 */
public interface LocationSearch {

    a_2 update(DeviceId location);
    k_2<OrderEvent> searchByType(DeviceId type, List<SearchConstraint> constraints);
    u_2<PriceQuote> getPriceQuote(DeviceId type);
    q_2<OrderEvent> observeSelected();
    q_2<DeviceId> observeTypes();
}
