/*
 * Works out which of the passenger's wallets can pay for a priced booking. It loads the account
 * behind each wallet in the backend list's order and builds the response from the accounts that
 * are Snapshots. On success it writes the ride list and the paying wallet into the order flow
 * presenter on the main thread.
 */
package wallet;

import app.checkout.OrderFlowPresenter;
import app.protocol.WalletListResponse;
import app.repository.ContactSource;

import data.PriceBreakdown;
import data.PriceLine;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import messages.Message;
import messages.Snapshot;

import model.DeviceId;

import store.DataService;

/**
 * The wallet check of the order being booked, over the backend: each of the passenger's wallets
 * (the backend's list, in its order) with its balance (the backend's account); a wallet may pay
 * when its balance covers the trips' prices. Every listed wallet is active (one short of the fare is
 * the one offered a top-up). The trips become the options page's rides (bookable when a wallet pays
 * them) and the first paying wallet is the one the order is paid from.
 */
public class BackendWalletInteractor implements WalletInteractor {
	public final DataService service;
	public final OrderFlowPresenter presenter;

	public BackendWalletInteractor(DataService service, OrderFlowPresenter presenter) {
		this.service = service;
		this.presenter = presenter;
	}

	@Override
	public Single<WalletListResponse> checkTripAvailability(PriceBreakdown params) {
		// The total is in the prices' minor units, for example lines of 1200 and 50 give 1250.
		long total = params.lines.stream().mapToLong(line -> line.price.amount).sum();
		List<DeviceId> payers = new ArrayList<>();
		// Only the first wallet list emitted is used. concatMapSingle loads the accounts one at a
		// time, so they stay in wallet order, and a failed load fails the whole check.
		return service.walletLists.firstOrError().flatMap(list -> Observable.fromIterable(list.wallets)
				.concatMapSingle(wallet -> new ContactSource(service).loadAccount(new DeviceId(wallet.accountId)))
				.toList().map(accounts -> {
					List<WalletListResponse.Wallet> wallets = new ArrayList<>();
					for (Message account : accounts) {
						// The balance is in the currency's units, the prices in its minor units.
						boolean pays = account instanceof Snapshot && Math.round(((Snapshot) account).balance * 100) >= total;
						// Example: a balance of 12.34 rounds to 1234, which is below a total of
						// 1250, so that wallet is not a payer. With no price lines the total is 0,
						// and any non-negative balance pays.
						if (pays) payers.add(((Snapshot) account).id);
						// Accounts that aren't Snapshots are skipped, and the position is the
						// count of wallets already added, so positions run 0, 1, 2 with no gaps.
						if (account instanceof Snapshot) wallets.add(new WalletListResponse.Wallet(((Snapshot) account).id, true, wallets.size()));
					}
					return new WalletListResponse(wallets);
				}))
				.observeOn(app.payment.AddCardPresenter.MAIN)
				.doOnSuccess(answer -> {
					// The first payer in the backend's order is the one the order is paid from;
					// with none, walletId becomes null.
					DeviceId paying = payers.isEmpty() ? null : payers.get(0);
					List<api.Ride> rides = new ArrayList<>();
					Map<String, PriceLine> offers = new HashMap<>();
					for (PriceLine line : params.lines) {
						// Every ride is bookable as soon as one wallet covers the combined total.
						// Rides are not checked against their own prices one by one.
						rides.add(new api.Ride(line.id, paying != null));
						// If two lines share an id, the later one replaces the earlier one in the
						// offers map, while both are still added to rides.
						offers.put(line.id, line);
					}
					presenter.rideData = new rides.RideData(rides, offers);
					presenter.routeModel.walletId = paying;
				});
	}
}
