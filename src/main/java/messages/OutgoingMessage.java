/*
 * Immutable record of one queued send: all four fields are final and set only by the constructor.
 * It holds a model.Message, not this package's Message.
 */
package messages;

import model.Message;

/**
 * A message waiting in the outgoing queue: its queue id, the message, the name it is sent under
 * and the unique id the backend sees.
 */
public class OutgoingMessage {
	public final int id;
	public final Message message;
	public final String name;
	public final String uid;

	public OutgoingMessage(int id, Message message, String name, String uid) {
		this.id = id;
		this.message = message;
		this.name = name;
		this.uid = uid;
	}
}
