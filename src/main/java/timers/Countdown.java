/*
 * A mutable finished flag plus a PublishSubject; notifyChanged emits the countdown itself to
 * current subscribers only.
 */
package timers;

import io.reactivex.subjects.PublishSubject;

/** A countdown; observers hear when it changes. */
public class Countdown {
	public boolean finished;
	public final PublishSubject<Countdown> changes = PublishSubject.create();

	public void notifyChanged() {
		changes.onNext(this);
	}
}
