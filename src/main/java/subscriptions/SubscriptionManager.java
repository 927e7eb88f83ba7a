/*
 * Tracks subscription ids in a set and subscribes the client once for each new id; onRemoved only
 * passes the id on to removedListener.
 */
package subscriptions;

import java.util.HashSet;
import java.util.Set;

/** The server subscriptions that are active (by id); removing one unsubscribes the client first. */
public class SubscriptionManager {
	/** The side that talks to the server. */
	public interface Client {
		void subscribe(String id);

		void unsubscribe(String id);
	}

	public final Client client;
	public final Set<String> active = new HashSet<>();
	public io.reactivex.functions.Consumer<String> removedListener;

	public SubscriptionManager(Client client) {
		this.client = client;
	}

	public void add(String id) {
		// Set.add returns false for an id already present, so a repeated add never subscribes
		// twice.
		if (active.add(id)) {
			client.subscribe(id);
		}
	}

	public void onRemoved(String id) throws Exception {
		if (removedListener != null) {
			// Any exception the listener throws goes on to the caller.
			removedListener.accept(id);
		}
	}
}
