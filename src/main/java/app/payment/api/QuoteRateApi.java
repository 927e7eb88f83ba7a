/*
 * Declares rate storage. Reading lists are stored and loaded per profile key and amount, and
 * single profile data is saved with a base rate string and found by quote id.
 */
package app.payment.api;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.List;

import model.ProfileData;
import model.ProfileKey;
import model.Reading;

public interface QuoteRateApi {
    Maybe<List<Reading>> loadRates(ProfileKey key, Float amount);
    Completable saveRate(ProfileData data, String baseRate);
    Completable storeRates(List<Reading> rates, ProfileKey key, Float amount);
    Maybe<ProfileData> findRate(String quoteId);
}
