/*
 * Serves as three different mapping steps for an address presenter, chosen by the type passed in.
 * Type 0 turns a query string into an Observable of search results from the presenter's
 * repository, and 1 turns a selection event into the stored GeoResult at that index. Any other
 * type looks up details for a GeoResult's point and maps them with CaseDispatcher.
 */
package app.checkout;

import api.ApiClient;
import app.api.ApiMapper;
import app.base.Event;
import app.dispatch.CaseDispatcher;
import app.dispatch.Mapper;
import app.domain.PointDto;
import app.geo.GeoResult;
import io.reactivex.functions.Function;

final public class PresenterMapper implements Function {

  public final int type;
  public final AddressPresenter presenter;


  public PresenterMapper(AddressPresenter presenter, int type) {
    this.type = type;
    this.presenter = presenter;
  }

  @Override
  public final Object apply(Object value) {

    switch (type) {
      case 0: {
        String query = (String) value;
        ApiClient client = presenter.repository;

        return client.search(query, 1)
            .map(Mapper.CONVERT_ITEMS)
            .toObservable();
      }
      case 1: {
        Event event = (Event) value;

        // event.data must be an Integer index within presenter.addresses; an index outside the
        // list throws.
        return (GeoResult) presenter.addresses.get(
            (Integer) event.data);
      }
      default: {
        GeoResult geoResult = (GeoResult) value;
        ApiClient client = presenter.repository;

        PointDto point = geoResult.point;
        return client.service.lookup(point, client.settings)
            .doOnSuccess(new ApiMapper(client, 0))
            .map(new CaseDispatcher(presenter, geoResult))
            .toObservable();
      }
    }
  }
}
