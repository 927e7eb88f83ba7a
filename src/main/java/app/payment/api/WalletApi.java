/*
 * Declares wallet devices: a stream of all wallets, a stream of the selected one, and Completable
 * addition.
 */
package app.payment.api;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import model.Device;

public interface WalletApi {
    Observable<List<Device>> observeWallets();
    Observable<Device> observeSelectedWallet();
    Completable addWallet(Device wallet);
}
