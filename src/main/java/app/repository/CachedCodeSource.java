package app.repository;

import app.checkout.PaymentFunctions;
import app.payment.api.QuoteRateLookupApi;

import core.ListService;

import io.reactivex.k_2;
import io.reactivex.u_2;

import java.util.List;

import model.ProfileData;
import model.ProfileKey;
import model.Reading;

/**
 * Delegates rate queries and id lookups to the list service. Query results are combined with
 * PaymentFunctions.IS_KNOWN_ERROR; id lookups are returned as they are.
 */
public class CachedCodeSource implements QuoteRateLookupApi
{
    public final ListService service;
    
    public CachedCodeSource(final ListService listService) {
        this.service = listService;
    }
    
    @Override
    public k_2<List<Reading>> queryRates(final ProfileKey key, final Float value) {
        return this.service.query(key, value).v(PaymentFunctions.IS_KNOWN_ERROR);
    }
    
    @Override
    public u_2<ProfileData> findRateById(final Reading reading) {
        return this.service.resolve(reading);
    }
}
