/*
 * Gives the payment gateway ids an order allows for a new card, falling back to an empty list.
 */
package app.cardrequests;

import java.util.Collections;
import java.util.List;

import model.DeviceId;

import wallet.WalletEvent;

/** The payment gateways a card added for an order may use (empty: any the backend offers). */
public final class CardRequests {
	private CardRequests() {
	}

	public static List<DeviceId> forOrder(WalletEvent order) {
		// Returns the order's own list, not a copy; a null order or a null list gives the shared
		// immutable empty list.
		return order == null || order.paymentGatewayIds == null ? Collections.emptyList() : order.paymentGatewayIds;
	}
}
