package domain;

/**
 * A payment error of an order.
 */
public class PaymentErrorEvent {
}
