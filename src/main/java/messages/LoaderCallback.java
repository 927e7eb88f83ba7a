/*
 * Writes straight into the shared RequestLoader. Kind 0 also clears any earlier error, and any
 * kind other than 0 sets loading.
 */
package messages;

import io.reactivex.functions.Consumer;

/** Kind 0 keeps a load's result; kind 1 marks the load as running when it is subscribed. */
public class LoaderCallback implements Consumer<Object> {
	public final MessageManager.RequestLoader loader;
	public final int kind;

	public LoaderCallback(MessageManager.RequestLoader loader, int kind) {
		this.loader = loader;
		this.kind = kind;
	}

	@Override
	public void accept(Object value) {
		if (kind == 0) {
			loader.result = value;
			loader.error = null;
		} else {
			loader.loading = true;
		}
	}
}
