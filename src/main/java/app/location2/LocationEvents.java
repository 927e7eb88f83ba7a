package app.location2;

import app.payments.PaymentResultEvent;

import io.reactivex.Observable;

/**
 * Exposes PaymentResultEvent values as a single Observable stream.
 */
public interface LocationEvents {

    Observable<PaymentResultEvent> observeEvents();
}
