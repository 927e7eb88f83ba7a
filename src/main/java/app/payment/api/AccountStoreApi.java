/*
 * Declares a store of account entries. Writes return Completable so callers learn when they
 * finish. Reads come synchronously, as one entry by string id or the full list, or reactively, as
 * a Maybe or an Observable map from id to entry.
 */
package app.payment.api;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Maybe;

import java.util.List;
import java.util.Map;

import model.Device;

import store.AccountEntry;

public interface AccountStoreApi {
    Completable replaceAccounts(List<Device> newAccounts);
    Completable addAccount(Device target);
    Completable removeAccount(Device target);
    Completable updateAccount(AccountEntry account);
    Completable setAccountActive(AccountEntry account, boolean isActive);
    Completable clearAccounts();
    AccountEntry findAccount(String id);
    Maybe<AccountEntry> observeAccount(String id);
    List<AccountEntry> listAccounts();
    Observable<Map<String, AccountEntry>> observeAccountMap();
}
