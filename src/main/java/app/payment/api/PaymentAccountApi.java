/*
 * Declares account access: a stream of samples, a one-shot detail load by id and prompt tag, and a
 * one-shot snapshot load by id.
 */
package app.payment.api;

import messages.Record;
import messages.Sample;
import messages.Snapshot;

import io.reactivex.Observable;
import io.reactivex.Single;

import model.DeviceId;

public interface PaymentAccountApi {
    Observable<Sample> observeAccounts();
    Single<Record> loadAccountDetails(DeviceId accountId, String promptTag);
    Single<Snapshot> loadAccount(DeviceId accountId);
}
