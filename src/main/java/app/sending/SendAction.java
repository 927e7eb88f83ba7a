/*
 * Acts as a function from a stored outgoing message to the Completable that saves its replacement
 * into the queue's store.
 */
package app.sending;

import app.sync2.MessageQueue;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

import messages.OutgoingMessage;

import model.Message;

/** Replaces a queued message by its new content and name; it keeps its queue id and unique id. */
public class SendAction implements Function<OutgoingMessage, Completable> {
	public final MessageQueue queue;
	public final String name;
	public final Message message;

	public SendAction(MessageQueue queue, String name, Message message) {
		this.queue = queue;
		this.name = name;
		this.message = message;
	}

	@Override
	public Completable apply(OutgoingMessage stored) {
		// The replacement copies id and uid from the stored message, so only the content and name
		// differ from the stored entry.
		return queue.store.saveScore(new OutgoingMessage(stored.id, message, name, stored.uid));
	}
}
