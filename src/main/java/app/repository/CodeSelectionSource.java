/*
 * Wallet operations on the data service: adding a device as a wallet, a stream of all wallets and
 * a stream of the selected one. Each is passed through without mapping or error handling.
 */
package app.repository;

import app.payment.api.WalletApi;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import model.Device;

import store.DataService;

public class CodeSelectionSource implements WalletApi
{
    public final DataService service;
    
    public CodeSelectionSource(final DataService service) {
        this.service = service;
    }
    
    @Override
    public Completable addWallet(final Device device) {
        return this.service.perform(device);
    }
    
    @Override
    public Observable<List<Device>> observeWallets() {
        return this.service.wallets();
    }
    
    @Override
    public Observable<Device> observeSelectedWallet() {
        return this.service.selectedWallet();
    }
}
