/*
 * The results the backend can give for a typed code, with success listed first.
 */
package app.protocol;

/** The backend's answer to a typed coupon or referral code; only OK joins. */
public enum JoinStatus {
	OK,
	UNKNOWN_CODE,
	ALREADY_JOINED,
	OWN_CODE
}
