package app.payment.api;

import io.reactivex.k_2;
import io.reactivex.u_2;

import java.util.List;

import model.ProfileData;
import model.ProfileKey;
import model.Reading;

/**
 * Rate lookups take either a Reading or a key with a minimum speed.
 */
public interface QuoteRateLookupApi {
    u_2<ProfileData> findRateById(Reading reading);
    k_2<List<Reading>> queryRates(ProfileKey profileKey, Float minimumSpeed);
}
