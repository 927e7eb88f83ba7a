/*
 * Extends Transport with close and a handler that receives each incoming message, with its local
 * receive time, and the close.
 */
package net;

import messages.Message;

import transport.Transport;

/** One open transport to the backend; its handler gets what arrives and the close. */
public interface Connection extends Transport {

	void close();

	void setHandler(Handler handler);

	interface Handler {
		void onMessage(Connection connection, Message message, long receivedAt);

		void onClosed(Connection connection);
	}
}
