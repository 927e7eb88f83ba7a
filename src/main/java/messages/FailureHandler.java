/*
 * Only logs at warning level, under a fixed tag, with the manager's current screen class and the
 * throwable; the failure is not passed on.
 */
package messages;

import android.util.Log;

import io.reactivex.functions.Consumer;

/** Logs a requester's failure with the screen it was for. */
public class FailureHandler implements Consumer<Throwable> {
	public final MessageManager manager;

	public FailureHandler(MessageManager manager) {
		this.manager = manager;
	}

	@Override
	public void accept(Throwable error) {
		Log.w("MessageManager", "Messages request failed for " + manager.screenClass, error);
	}
}
