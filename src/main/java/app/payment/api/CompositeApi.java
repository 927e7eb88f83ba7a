package app.payment.api;

/** The account source a CompositeStore reads. */
public interface CompositeApi extends PaymentAccountApi {
}
