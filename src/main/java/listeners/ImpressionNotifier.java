/*
 * Runnable that hands the seen message to the entry's listener when run, so the call can be posted
 * to run later.
 */
package listeners;

import app.dispatch.ListenerManager;

import model.InAppMessage;

/** Tells one listener that a message was seen. */
public final class ImpressionNotifier implements Runnable {
	public final ListenerManager.ListenerEntry entry;
	public final InAppMessage message;

	public ImpressionNotifier(ListenerManager.ListenerEntry entry, InAppMessage message) {
		this.entry = entry;
		this.message = message;
	}

	@Override
	public void run() {
		// The listener is read from the entry at run time, not at construction.
		entry.listener.impressionDetected(message);
	}
}
