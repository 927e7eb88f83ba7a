package app.location2;

import app.domain.Query;
import app.protocol.TariffsResponse;

import io.reactivex.Single;

/**
 * A single call yields one Single TariffsResponse for each Query.
 */
public interface TariffService {

    Single<TariffsResponse> getTariffs(Query query);
}
