package app.payment.api;

import data.Record;
import data.Sample;
import data.Snapshot;

import io.reactivex.Observable;
import io.reactivex.u_2;

import model.DeviceId;

/**
 * Account details need both the account id and a prompt tag.
 */
public interface PaymentAccountApi {
    Observable<Sample> observeAccounts();
    u_2<Record> loadAccountDetails(DeviceId accountId, String promptTag);
    u_2<Snapshot> loadAccount(DeviceId accountId);
}
