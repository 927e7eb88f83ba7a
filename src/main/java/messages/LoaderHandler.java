/*
 * As an error consumer, it stores the error and leaves the last result in place. As an Action, it
 * clears loading.
 */
package messages;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/** Kind 0 keeps a load's error; kind 1 marks the load as over. */
public class LoaderHandler implements Consumer<Throwable>, Action {
	public final MessageManager.RequestLoader loader;
	public final int kind;

	public LoaderHandler(MessageManager.RequestLoader loader, int kind) {
		this.loader = loader;
		this.kind = kind;
	}

	@Override
	public void accept(Throwable error) {
		loader.error = error;
	}

	@Override
	public void run() {
		loader.loading = false;
	}
}
