/*
 * Account access on the data service. loadAccount and loadAccountDetails send a request for the
 * given device and return the single reply, and observeAccounts exposes the sample stream. Nothing
 * is mapped or cached here.
 */
package app.repository;

import app.payment.api.PaymentAccountApi;

import io.reactivex.Observable;
import io.reactivex.Single;

import messages.AccountDetailsRequest;
import messages.AccountRequest;
import messages.Record;
import messages.Sample;
import messages.Snapshot;

import model.DeviceId;

import store.DataService;

public class ContactSource implements PaymentAccountApi
{
    public final DataService service;
    
    public ContactSource(final DataService service) {
        this.service = service;
    }
    
    @Override
    public Single<Snapshot> loadAccount(final DeviceId deviceId) {
        return this.service.send(new AccountRequest(deviceId));
    }
    
    @Override
    public Observable<Sample> observeAccounts() {
        // The same samples stream that CodeStatusCache maps for active groups.
        return this.service.samples();
    }
    
    /**
     * The tag is passed unchanged to the details request.
     */
    @Override
    public Single<Record> loadAccountDetails(final DeviceId deviceId, final String tag) {
        return this.service.send(new AccountDetailsRequest(deviceId, tag));
    }
}
