/*
 * Applies a coupon to a trip. It looks the coupon up in the tracker, then sends a CouponRequest
 * with the trip's and the coupon's ids through the order updater.
 */
package app.billing;

import app.sync2.SubscriptionTracker;

import io.reactivex.Completable;

import model.DeviceId;

import wallet.WalletEvent;

/**
 * Chooses the coupon of a trip (one of the passenger's coupons in the tracker's store): asks the
 * backend through the tracker's order updater; the backend pushes the order with it.
 */
public class CouponSelector {
	public final SubscriptionTracker coupons;

	public CouponSelector(SubscriptionTracker coupons) {
		this.coupons = coupons;
	}

	public Completable select(WalletEvent trip, DeviceId couponId) {
		// The coupon is read first so its id comes from the store. The backend's reply is dropped
		// by ignoreElement, completion arrives on the main thread, and the cast needs the
		// tracker's cache to be an OrderUpdater.
		return coupons.watchStatus(couponId).toSingle().flatMap(coupon -> ((app.repository.OrderUpdater) coupons.cache).service
				.send(new messages.CouponRequest(trip.getId().value, coupon.id.value))).ignoreElement()
				.observeOn(app.payment.AddCardPresenter.MAIN);
	}
}
