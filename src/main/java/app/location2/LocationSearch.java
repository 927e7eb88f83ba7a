/*
 * Declares reactive location search keyed by DeviceId: update as a Completable, a lookup filtered
 * by constraints that may find nothing, a Single price quote, and streams of the selected events
 * and types.
 */
package app.location2;

import model.DeviceId;
import app.domain.PriceQuote;
import app.model.OrderEvent;
import app.protocol.SearchConstraint;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface LocationSearch {

    Completable update(DeviceId location);
    Maybe<OrderEvent> searchByType(DeviceId type, List<SearchConstraint> constraints);
    Single<PriceQuote> getPriceQuote(DeviceId type);
    Observable<OrderEvent> observeSelected();
    Observable<DeviceId> observeTypes();
}
