package app.sync2;

import messages.Sample;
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
        // Mode 0 fetches the card order for a Sample. Every other mode clears all cards.
        switch (this.mode) {
            default: {
                return this.service.clearCards();
            }
            case 0: {
                return this.service.fetchCardOrder((Sample) object);
            }
        }
    }
}
