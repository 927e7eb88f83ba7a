/*
 * dialogs feeds each dialog into shown, where DialogHostView displays it and clears showing once
 * it is dismissed.
 */
package host;

import io.reactivex.subjects.PublishSubject;

/** Where a screen's dialogs go: the stream its view shows them from, and whether one is showing. */
public class DialogHost {
	/** The dialogs shown, for the view to subscribe to. */
	public final PublishSubject<Object> shown = PublishSubject.create();
	public final java.util.function.Consumer<Object> dialogs = shown::onNext;
	public boolean showing;
}
