/*
 * The three states a Plan's status field can hold; the status field itself starts null.
 */
package data;

/** The state of a subscription plan. */
public enum SubscriptionStatus {
	ACTIVE,
	SUSPENDED,
	EXPIRED
}
