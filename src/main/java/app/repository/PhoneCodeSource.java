/*
 * Exposes the data service's streams of added and removed profile snapshots unchanged, with no
 * mapping or error handling.
 */
package app.repository;

import app.payment.api.RecordStreamApi;

import io.reactivex.Observable;

import snapshot.ProfileSnapshot;

import store.DataService;

public class PhoneCodeSource implements app.payment.api.ProfileApi
{
    public final DataService service;
    
    public PhoneCodeSource(final DataService service) {
        this.service = service;
    }
    
    @Override
    public Observable<ProfileSnapshot> observeAdded() {
        return this.service.addedProfiles();
    }
    
    @Override
    public Observable<ProfileSnapshot> observeRemoved() {
        return this.service.removedProfiles();
    }
}
