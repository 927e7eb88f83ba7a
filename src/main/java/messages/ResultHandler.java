/*
 * Forwards each result to manager.callback, which is read at every call. A callback set later is
 * used, and a null one drops the result.
 */
package messages;

import io.reactivex.functions.Consumer;

/** Hands a requester's result to the manager's callback. */
public class ResultHandler implements Consumer<Object> {
	public final MessageManager manager;

	public ResultHandler(MessageManager manager) {
		this.manager = manager;
	}

	@Override
	public void accept(Object result) throws Exception {
		if (manager.callback != null) {
			manager.callback.accept(result);
		}
	}
}
