package app.cancel;

/**
 * Marks an object whose work can be given up (SubscriptionTracker, DefaultCancellable).
 */
public interface Cancellable {
}
