package app.sync2;

import messages.Sample;
import events.PaymentResultEvent;
import app.payment.api.CardOrderApi;
import io.reactivex.functions.Function;

public final class ServiceMapper implements Function {
    public final int mode;

    public ServiceMapper(final CardOrderApi service, final int mode) {
        this.mode = mode;
        this.service = service;
    }

    public final CardOrderApi service;

    @Override
    public Object apply(Object object) {
        // Mode 0 fetches the card order for a Sample. Every other mode casts the input to
        // PaymentResultEvent and clears all cards, so any other input type throws
        // ClassCastException.
        switch (this.mode) {
            default: {
                final PaymentResultEvent result = (PaymentResultEvent) object;
                return this.service.clearCards();
            }
            case 0: {
                return this.service.fetchCardOrder((Sample) object);
            }
        }
    }
}
