/*
 * Serves as an Rx Function over a MessageQueue, picking its mapping by mode and reading or
 * changing the queue's lastId and idFactory.
 */
package app.sync2;

import data.ListItem;

import io.reactivex.functions.Function;

import messages.OutgoingMessage;

import model.Message;

/**
 * The outgoing queue's mappings. Mode 0: an item of the old cached list becomes a queued message
 * with the next queue id and a fresh unique id. Mode 1: a message is added to the queue.
 */
public class QueueMapper implements Function {
	public final MessageQueue queue;
	public final int mode;

	public QueueMapper(MessageQueue queue, int mode) {
		this.queue = queue;
		this.mode = mode;
	}

	@Override
	public Object apply(Object object) {
		if (mode == 0) {
			ListItem item = (ListItem) object;
			// Pre-increment: with lastId at 4 the message gets id 5 and lastId becomes 5, so ids
			// rise by one per mapped item.
			return new OutgoingMessage(++queue.lastId, item.message, item.name, queue.idFactory.newId());
		}
		// Any mode other than 0 lands here, and the second argument to addMessage is always null.
		return queue.addMessage((Message) object, null);
	}
}
