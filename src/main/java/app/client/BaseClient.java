package app.client;

/** What sends the screens' requests to the backend (the app state, through the connection). */
public interface BaseClient extends transport.RequestSender {
	/** The failure of a request that was not sent (a newer one replaced it). */
	Throwable SKIPPED = new java.util.concurrent.CancellationException("Request skipped");
	/** The failure of a request that was cancelled before its answer. */
	Throwable CANCELLED = new java.util.concurrent.CancellationException("Request cancelled");
}
