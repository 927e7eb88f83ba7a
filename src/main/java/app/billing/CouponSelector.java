package app.billing;

import app.sync2.SubscriptionTracker;

import io.reactivex.Completable;

import model.DeviceId;

import wallet.WalletEvent;

/** Chooses the coupon of a trip (one of the passenger's coupons in the tracker's store). */
public class CouponSelector {
	public final SubscriptionTracker coupons;

	public CouponSelector(SubscriptionTracker coupons) {
		this.coupons = coupons;
	}

	public Completable select(WalletEvent trip, DeviceId couponId) {
		return coupons.watchStatus(couponId).toSingle().doOnSuccess(coupon -> trip.selectedCouponId = coupon.id).ignoreElement();
	}
}
