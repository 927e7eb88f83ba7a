/*
 * Checks which of the passenger's wallets can pay for a set of priced trips, emitting one response
 * or an error.
 */
package wallet;

import data.PriceBreakdown;
import io.reactivex.Single;

import app.protocol.WalletListResponse;

/** Asks the backend which of the passenger's wallets can pay for the given trips. */
public interface WalletInteractor {
	Single<WalletListResponse> checkTripAvailability(PriceBreakdown params);
}
