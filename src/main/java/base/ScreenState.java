/*
 * Immutable bundle of three streams for the side menu: a referral code that arrives at most once,
 * and two untyped change streams.
 */
package base;

import io.reactivex.Maybe;
import io.reactivex.Observable;

/** What the side menu follows: the referral code to share, and the profile and phone changes. */
public class ScreenState {
	public final Maybe<String> referralCode;
	public final Observable<Object> profileChanges;
	public final Observable<Object> phoneChanges;

	public ScreenState(Maybe<String> referralCode, Observable<Object> profileChanges, Observable<Object> phoneChanges) {
		this.referralCode = referralCode;
		this.profileChanges = profileChanges;
		this.phoneChanges = phoneChanges;
	}
}
