package app.payment.api;

/** The order streams a SyncCoordinator follows. */
public interface SyncApi extends OrderStreamApi {
}
