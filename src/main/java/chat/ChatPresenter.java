/*
 * Contains only the row type; MessageRow is an inner, non-static class, so each row is created
 * through a ChatPresenter instance and keeps a reference to it.
 */
package chat;

import items.OutgoingMessage;

/** The chat with the driver: its rows are the sent messages. */
public class ChatPresenter {
	/** One row of a sent message; reply is the answer shown under it (null while none). */
	public class MessageRow {
		public final OutgoingMessage message;
		public final Object reply;

		public MessageRow(OutgoingMessage message, Object reply) {
			this.message = message;
			this.reply = reply;
		}
	}
}
