package app.location2;

import events.PaymentResultEvent;

import io.reactivex.Observable;

/**
 * Exposes PaymentResultEvent values as a single Observable stream.
 */
public interface LocationEvents {

    Observable<PaymentResultEvent> observeEvents();
}
