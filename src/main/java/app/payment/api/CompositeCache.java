package app.payment.api;

/** The card order store a CompositeStore fills. */
public interface CompositeCache extends CardOrderApi {
}
