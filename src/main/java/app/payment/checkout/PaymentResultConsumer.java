/*
 * Adapts presenter callbacks to RxJava consumers, with kind choosing how each emitted value is
 * handled. An offer result redraws the options, a list of allowed methods sets the preselected
 * method and redraws, and an order event selects CREDIT_CARD with the addresses accepted for its
 * tag.
 */
package app.payment.checkout;

import static model.PaymentMethod.CREDIT_CARD;

import events.PaymentResultEvent;

import io.reactivex.functions.Consumer;

import java.util.Collection;
import java.util.List;

import model.DeviceId;
import model.PaymentMethod;

import orders.OrderEvent;

public final class PaymentResultConsumer implements Consumer {
    
    public final int kind;
    public final PaymentMethodPresenter presenter;
    
    public PaymentResultConsumer(PaymentMethodPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }
    
    @Override
    public final void accept(Object object) {
        switch (kind) {
        case 0:
            PaymentResultEvent event = (PaymentResultEvent) object;
            presenter.refreshMethods();
            break;
        case 1:
            List<PaymentMethod> allowedMethods = (List<PaymentMethod>) object;
            // Preselects only when exactly one method is offered: [CASH] selects CASH, while
            // [CASH, WALLET] or an empty list clears the selection.
            presenter.selectedMethod = (allowedMethods.size() == 1) ? allowedMethods.get(0) : null;
            presenter.refreshMethods();
            break;
        default:
            OrderEvent result = (OrderEvent) object;
            Collection<DeviceId> addresses = presenter.paymentRepo.acceptedAddresses(result.getTag());
            presenter.selectPaymentMethod(CREDIT_CARD, addresses);
            break;
        }
    }
}
