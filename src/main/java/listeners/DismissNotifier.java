/*
 * Runnable that hands the dismissed message to the entry's listener when run, so the call can be
 * posted to run later.
 */
package listeners;

import app.dispatch.ListenerManager;

import model.InAppMessage;

/** Tells one listener that a message was dismissed. */
public final class DismissNotifier implements Runnable {
	public final ListenerManager.DismissEntry entry;
	public final InAppMessage message;

	public DismissNotifier(ListenerManager.DismissEntry entry, InAppMessage message) {
		this.entry = entry;
		this.message = message;
	}

	@Override
	public void run() {
		// The listener is read from the entry at run time, not at construction.
		entry.listener.messageDismissed(message);
	}
}
