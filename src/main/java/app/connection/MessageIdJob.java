/*
 * Wraps a message id as a connection job, so it runs through the same loop as other jobs;
 * BackendConnection stores it as lastMessageId.
 */
package app.connection;

import io.reactivex.Completable;

import java.util.function.Function;

/** Hands the last message id the server announced to the connection. */
public final class MessageIdJob implements Function<ConnectionBase, Completable> {
	public final Long lastMessageId;

	public MessageIdJob(Long lastMessageId) {
		this.lastMessageId = lastMessageId;
	}

	@Override
	public Completable apply(ConnectionBase connection) {
		return connection.processMessageId(lastMessageId);
	}
}
