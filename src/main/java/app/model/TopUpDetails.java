/*
 * Immutable pair of the topped-up wallet's DeviceId and the amount added, stored as a double.
 */
package app.model;

import model.DeviceId;

/** What a top-up put into a wallet: the wallet and the amount. */
public class TopUpDetails {
	public final DeviceId wallet;
	public final double amount;

	public TopUpDetails(DeviceId wallet, double amount) {
		this.wallet = wallet;
		this.amount = amount;
	}
}
