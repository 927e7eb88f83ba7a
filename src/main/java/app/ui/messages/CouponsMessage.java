/*
 * Carries coupon screen commands to the view through ui.ViewCommand, with the type and payload
 * passed unchanged.
 */
package app.ui.messages;

import java.util.Collection;

import model.DeviceId;

/** What the trip's coupon screen tells its view: the coupons (SHOW_COUPONS) and whether a coupon is being added (SHOW_COUPON_ADDING). */
public class CouponsMessage extends ui.ViewCommand {
	public enum Type {
		SHOW_COUPONS,
		SHOW_COUPON_ADDING
	}

	public CouponsMessage(Type type, Object payload) {
		super(type, payload);
	}

	/** The passenger's coupons, the trip's promotion code and the selected coupon's id. */
	public static class CouponsData {
		public final Collection coupons;
		public final String promoCode;
		public final DeviceId selectedId;

		public CouponsData(Collection coupons, String promoCode, DeviceId selectedId) {
			this.coupons = coupons;
			this.promoCode = promoCode;
			this.selectedId = selectedId;
		}
	}
}
