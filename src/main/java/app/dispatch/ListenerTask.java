/*
 * Carries one listener call to run later. Each constructor pairs an entry type with its own
 * argument: an ActionEntry with a MessageAction, or an ErrorEntry with an ErrorReason. run then
 * picks the callback from the entry's type.
 */
package app.dispatch;

import message.MessageAction;

import model.InAppMessage;

/** Tells one listener of a click (with its action) or of a display error (with its reason). */
public final class ListenerTask implements Runnable {
	public final Object entry;
	public final InAppMessage message;
	/**
	 * Holds a MessageAction or an ErrorReason, matching the type of entry set by the same
	 * constructor.
	 */
	public final Object argument;

	public ListenerTask(ListenerManager.ActionEntry entry, InAppMessage message, MessageAction action) {
		this.entry = entry;
		this.message = message;
		this.argument = action;
	}

	public ListenerTask(ListenerManager.ErrorEntry entry, InAppMessage message, ErrorReason reason) {
		this.entry = entry;
		this.message = message;
		this.argument = reason;
	}

	@Override
	public void run() {
		// Any entry that is not an ActionEntry is treated as an ErrorEntry. The two constructors
		// allow only these two kinds, so the cast of argument always matches the entry.
		if (entry instanceof ListenerManager.ActionEntry) {
			((ListenerManager.ActionEntry) entry).listener.messageClicked(message, (MessageAction) argument);
		} else {
			((ListenerManager.ErrorEntry) entry).listener.displayErrorEncountered(message, (ErrorReason) argument);
		}
	}
}
