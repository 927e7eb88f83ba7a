package app.data.source;

/**
 * Marks a holder of the backend's account requests (ConfigHolder) as the target of a
 * SubscriptionTracker.
 */
public interface ConfigApi {
}
