/*
 * Read-only contract for the selected coupon id and its promotion.
 */
package app.wallet;

import model.DeviceId;

/** What a trip tells the coupon screens: the coupon selected for it and its promotion. */
public interface WalletState {
	DeviceId getSelectedId();

	app.model.Promo getPromo();
}
