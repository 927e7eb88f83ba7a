/*
 * Adds a final id to Plan's mutable status, limit and usage fields.
 */
package data;

/** A session's subscription plan with its id. */
public class SubscriptionInfo extends Plan {
	public final String id;

	public SubscriptionInfo(String id) {
		this.id = id;
	}
}
