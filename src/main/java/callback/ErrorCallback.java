/*
 * Wraps one Receiver fixed at construction; because onError takes Exception, an Error or other
 * Throwable cannot be passed as it is.
 */
package callback;

/**
 * Hands errors to a receiver that takes an Exception.
 */
public class ErrorCallback {
	public final Receiver receiver;

	public ErrorCallback(Receiver receiver) {
		this.receiver = receiver;
	}

	/** Receives errors. */
	public interface Receiver {
		void onError(Exception error);
	}
}
