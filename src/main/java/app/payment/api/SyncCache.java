package app.payment.api;

/** The local order mirror a SyncCoordinator keeps. */
public interface SyncCache extends OrderApi {
}
