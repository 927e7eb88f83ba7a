/*
 * Looks up rate readings and profile data through a ListService. queryRates turns errors accepted
 * by PaymentFunctions.IS_KNOWN_ERROR into an empty result, while other errors still reach the
 * caller. findRateById passes the service result through unchanged.
 */
package app.repository;

import app.checkout.PaymentFunctions;
import app.payment.api.QuoteRateLookupApi;

import service.ListService;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import model.ProfileData;
import model.ProfileKey;
import model.Reading;

public class CachedCodeSource implements QuoteRateLookupApi
{
    public final ListService service;
    
    public CachedCodeSource(final ListService listService) {
        this.service = listService;
    }
    
    @Override
    public Maybe<List<Reading>> queryRates(final ProfileKey key, final Float value) {
        return this.service.fetch(key, value).onErrorComplete(PaymentFunctions.IS_KNOWN_ERROR);
    }
    
    @Override
    public Single<ProfileData> findRateById(final Reading reading) {
        return this.service.fetchByKey(reading);
    }
}
