/*
 * Exposes the selected device id as it comes from the data service. Device states are each
 * converted by a ConverterFunction built with 0 and wrapped in PaymentMapper, and observeOptions
 * makes a new converter on each call.
 */
package app.repository;

import app.mapping.ConverterFunction;
import app.payment.api.SelectionStateApi;

import io.reactivex.Observable;

import model.DeviceId;

import payment.PaymentMapper;

import snapshot.DeviceSnapshot;

import store.DataService;

public class SearchSource implements SelectionStateApi
{
    public final DataService service;
    
    public SearchSource(final DataService service) {
        this.service = service;
    }
    
    @Override
    public Observable<DeviceId> observeSelected() {
        return this.service.currentDevice();
    }
    
    @Override
    public Observable<DeviceSnapshot> observeOptions() {
        final ConverterFunction converter = new ConverterFunction(0);
        return this.service.deviceStates().map(new PaymentMapper(converter));
    }
}
