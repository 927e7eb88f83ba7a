package app.location2;

import app.domain.Query;
import app.protocol.TariffsResponse;

import io.reactivex.u_2;

/**
 * A single call yields one u_2 TariffsResponse for each Query.
 */
public interface TariffService {

    u_2<TariffsResponse> getTariffs(Query query);
}
