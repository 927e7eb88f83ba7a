/*
 * Fetches values for a set of item keys. The keys go into an ItemsRequest, which is sent through
 * the data service acting as a request sender. The single reply is then converted into a map from
 * key to value by PricingMapper.
 */
package app.repository;

import app.mapping.ConverterFunction;
import app.mapping.PricingMapper;
import app.payment.api.EntitlementSourceApi;

import io.reactivex.Single;

import java.util.Map;
import java.util.Set;

import messages.ItemKey;
import messages.ItemsRequest;

import payment.PaymentMapper;

import app.values.ItemValue;

import store.DataService;

import transport.RequestSender;

import util.Collections2;

public class DetailSource implements EntitlementSourceApi
{
    public final DataService service;
    public final PricingMapper mapper;
    public final ConverterFunction converter;
    
    public DetailSource(final DataService service) {
        this.service = service;
        this.mapper = new PricingMapper();
        this.converter = new ConverterFunction(1);
    }
    
    @Override
    public Single<Map<ItemKey, ItemValue>> fetchEntitlements(final Set<ItemKey> instances) {
        final RequestSender sender = this.service;
        final ItemsRequest request = new ItemsRequest();
        // The request carries the keys as a list built from the set.
        request.keys = Collections2.toList(instances);
        final Single response = sender.send(request);
        // The reply goes through PricingMapper, wrapped in PaymentMapper, to become the returned
        // map.
        return response.map(new PaymentMapper(this.mapper));
    }
}
