/*
 * Passes each event name to every registered listener, in list order.
 */
package events;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands the in-app messaging's analytics event names to the app's listeners. */
public final class EventDispatcher {
	/**
	 * The copy-on-write list lets listeners be added or removed while dispatch iterates.
	 */
	public final List<Consumer<String>> listeners = new CopyOnWriteArrayList<>();

	public void dispatch(String name) throws Exception {
		// A listener that throws ends the loop, and later listeners miss that name.
		for (Consumer<String> listener : listeners) listener.accept(name);
	}
}
