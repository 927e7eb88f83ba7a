/*
 * Keeps messages in a synchronized list. current holds the list's lock while copying, so callers
 * get a snapshot they can iterate while others add or remove items.
 */
package status;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The app's pending status messages (the side menu's header opens them while there are any). */
public class StatusHolder {
	public final Messages messages = new Messages();

	public static class Messages {
		public final List<Object> items = Collections.synchronizedList(new ArrayList<>());

		public List<Object> current() {
			synchronized (items) {
				return new ArrayList<>(items);
			}
		}
	}
}
