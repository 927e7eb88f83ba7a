/*
 * Groups the tracker and the clearable wrapper into one holder that is passed around together;
 * both are fixed at construction and are not checked for null here.
 */
package app.store;

import app.sync2.SubscriptionTracker;
import app.wrap.ClearableWrapper;

/**
 * What the delete-account screen works with: the tracker holding the backend service (its target,
 * a CodeMapper) and the local stores cleared after the account is deleted.
 */
public class ItemStore {
	public final SubscriptionTracker tracker;
	public final ClearableWrapper provider;

	public ItemStore(SubscriptionTracker tracker, ClearableWrapper provider) {
		this.tracker = tracker;
		this.provider = provider;
	}
}
