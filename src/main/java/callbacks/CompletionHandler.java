package callbacks;

import app.connection.ConnectionLoop;

import io.reactivex.functions.Action;

/** Logs the end of a connection loop. */
public final class CompletionHandler implements Action {
	public final ConnectionLoop loop;

	public CompletionHandler(ConnectionLoop loop) {
		this.loop = loop;
	}

	@Override
	public void run() {
		loop.logger.debug("Connection loop " + loop.hashCode() + " completed");
	}
}
