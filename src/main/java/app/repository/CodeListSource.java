/*
 * Exposes the data service's streams of new and removed session snapshots unchanged, with no
 * mapping or error handling added.
 */
package app.repository;

import app.payment.api.ItemStreamApi;

import io.reactivex.Observable;

import snapshot.SessionSnapshot;

import store.DataService;

public class CodeListSource implements ItemStreamApi
{
    public final DataService service;
    
    public CodeListSource(final DataService service) {
        this.service = service;
    }
    
    @Override
    public Observable<SessionSnapshot> observeNewItems() {
        return this.service.newSessions();
    }
    
    @Override
    public Observable<SessionSnapshot> observeRemovedItems() {
        return this.service.removedSessions();
    }
}
