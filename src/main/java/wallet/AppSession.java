/*
 * Keeps the session's order list next to three PublishSubjects for updates, removals and clears.
 * The subjects keep no history, so observers only see changes made after they subscribe.
 */
package wallet;

import collections.LiveList;

import io.reactivex.subjects.PublishSubject;

import signals.ClearEvent;

/**
 * The signed-in session's orders: the current list and the streams of its changes.
 */
public class AppSession {
	public final LiveList<WalletEvent> orders = new LiveList<>();
	public final PublishSubject<WalletEvent> orderUpdates = PublishSubject.create();
	public final PublishSubject<WalletEvent> orderRemovals = PublishSubject.create();
	public final PublishSubject<ClearEvent> clearEvents = PublishSubject.create();
}
