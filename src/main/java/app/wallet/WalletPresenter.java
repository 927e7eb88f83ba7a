/*
 * Wallet events go through a PublishSubject, so subscribers only get events sent after they
 * subscribe.
 */
package app.wallet;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/** The wallet's view presenter as the delayed actions see it: the events it reports. */
public class WalletPresenter {
	public final Subject<Object> events = PublishSubject.create();
}
