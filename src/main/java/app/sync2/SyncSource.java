/*
 * Holds a ConfigHolder for the ConfigApi it implements and adds no behaviour of its own.
 */
package app.sync2;

import app.data.source.ConfigApi;
import app.trips.data.ConfigHolder;

/** A SubscriptionTracker target that follows the trips of a store. */
public class SyncSource implements ConfigApi {
	public final ConfigHolder config;

	public SyncSource(ConfigHolder config) {
		this.config = config;
	}
}
