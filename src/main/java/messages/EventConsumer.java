/*
 * Reads the manager's callback on each event, so a callback set or cleared later takes effect at
 * once; with no callback the event is dropped.
 */
package messages;

import io.reactivex.functions.Consumer;

/** Kind 3: hands a requester's event to the manager's callback. */
public class EventConsumer implements Consumer<Object> {
	public final MessageManager manager;
	public final int kind;

	public EventConsumer(MessageManager manager, int kind) {
		this.manager = manager;
		this.kind = kind;
	}

	@Override
	public void accept(Object event) throws Exception {
		if (manager.callback != null) {
			manager.callback.accept(event);
		}
	}
}
