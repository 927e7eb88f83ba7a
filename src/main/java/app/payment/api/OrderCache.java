package app.payment.api;

/** The local order mirror an OrderCoordinator keeps. */
public interface OrderCache extends OrderApi {
}
