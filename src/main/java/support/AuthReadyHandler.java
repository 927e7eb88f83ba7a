/*
 * An Rx Action that, when run, logs the session id with its transport, completes the session's
 * ready signal and then calls the base's onStart.
 */
package support;

import app.connection.Session;

import io.reactivex.functions.Action;

import net.Connection;

import protocol.AuthReady;

/** The server accepted the session: waiting jobs may run, and the connection starts. */
public final class AuthReadyHandler implements Action {
	public final Session session;
	public final AuthReady message;
	public final Connection transport;

	public AuthReadyHandler(Session session, AuthReady message, Connection transport) {
		this.session = session;
		this.message = message;
		this.transport = transport;
	}

	@Override
	public void run() {
		session.logger.info("Session " + message.sessionId + " ready on " + transport);
		// Completed first, so anything waiting on ready is released before base.onStart runs.
		session.ready.onComplete();
		session.base.onStart();
	}
}
