/*
 * Exposes the data service's tag list stream, as lists of devices, with no mapping or error
 * handling.
 */
package app.repository;

import app.payment.api.TagListApi;

import io.reactivex.Observable;

import java.util.List;

import model.Device;

import store.DataService;

public class CountryListSource implements TagListApi
{
    public final DataService service;
    
    public CountryListSource(final DataService service) {
        this.service = service;
    }
    
    @Override
    public Observable<List<Device>> observeTagList() {
        return this.service.tags();
    }
}
