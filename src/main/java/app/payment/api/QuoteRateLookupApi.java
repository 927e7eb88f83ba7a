/*
 * Declares read-only rate queries: profile data resolved from a reading, and reading lists queried
 * by profile key and a minimum speed.
 */
package app.payment.api;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import model.ProfileData;
import model.ProfileKey;
import model.Reading;

public interface QuoteRateLookupApi {
    Single<ProfileData> findRateById(Reading reading);
    Maybe<List<Reading>> queryRates(ProfileKey profileKey, Float minimumSpeed);
}
