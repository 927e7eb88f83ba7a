package app.payment.api;

/** The device list cache a TagCoordinator fills. */
public interface TagCache extends TagCacheApi {
}
