/*
 * Mutable plan fields: limited starts false, usage starts at zero and limit at 0.
 */
package data;

/** A plan's state and, when limited, its limit and how much of it is used. */
public class Plan {
	public SubscriptionStatus status;
	public Boolean limited = Boolean.FALSE;
	public int limit;
	public Integer usage = 0;
}
