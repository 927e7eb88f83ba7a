package app.subscription;

/** A listener kept in a SubscriptionTracker's set. */
public interface Subscriber {
}
