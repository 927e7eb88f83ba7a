/*
 * Static rule that says whether a paid trip cost nothing, judged from its status and charged
 * amount.
 */
package trips;

import messages.TripStatus;

/** Rules on a trip's payment. */
public final class TripPayments {

	/** A paid trip whose charged amount (info, a number) is zero was free. */
	public static boolean isFree(TripStatus status, Object paymentType, Object info) {
		// Needs FINISHED_PAID plus a Number equal to zero: 0 or 0.0 gives true, the text "0" gives
		// false, and paymentType plays no part.
		return status == TripStatus.FINISHED_PAID && info instanceof Number && ((Number) info).doubleValue() == 0;
	}

	private TripPayments() {
	}
}
