/*
 * Packs a coupon activation's backend record and result code into the text logged to analytics.
 */
package walletui;

import remote.Record;

/** The analytics parameters of a coupon activation: its status and code (0 success, 1 error). */
public class CouponParams {
	public final Record record;
	public final int code;

	public CouponParams(Record record, int code) {
		this.record = record;
		this.code = code;
	}

	@Override
	public String toString() {
		// Example: a record with status X and code 0 gives "{status=X, code=0}".
		return "{status=" + record.status + ", code=" + code + "}";
	}
}
