package app.payment.api;

/**
 * Marks an order updater (paying orders from a wallet) as the target of a SubscriptionTracker.
 */
public interface DeviceCache {
}
