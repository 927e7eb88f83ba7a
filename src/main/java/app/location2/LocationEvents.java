package app.location2;

import app.payments.PaymentResultEvent;

import io.reactivex.q_2;

/**
 * Exposes PaymentResultEvent values as a single q_2 stream.
 */
public interface LocationEvents {

    q_2<PaymentResultEvent> observeEvents();
}
