/*
 * subscription is a mutable, untyped field that is null until set.
 */
package store;

/** A subscriber kept while resumed. */
public class ResumeSubscriber {
	public Object subscription;
}
