/*
 * Collects every item a step delivers, in order, and passes each one to the listener when one is
 * set; items that arrive before the listener is set are only stored.
 */
package app.controller;

import java.util.ArrayList;
import java.util.List;

/** Receives a step's items as they change; keeps the latest and tells the listener. */
public class DiffContext {
	public final List<Object> items = new ArrayList<>();
	public io.reactivex.functions.Consumer<Object> listener;

	public void onItem(Object item) throws Exception {
		items.add(item);
		if (listener != null) {
			listener.accept(item);
		}
	}
}
