/*
 * Adapts presenter steps to RxJava actions, with kind choosing the step: 0 finishes the screen
 * after the wallet check, 1 hides progress when a removal ends, and any other value selects
 * CREDIT_CARD with the addresses accepted for selectedTag.
 */
package app.payment.checkout;

import static model.PaymentMethod.CREDIT_CARD;
import static view.PaymentMethodsView.Property.SHOW_PROGRESS;

import io.reactivex.functions.Action;

public final class PaymentTask implements Action {
    
    public final int kind;
    public final PaymentMethodPresenter presenter;
    
    public PaymentTask(PaymentMethodPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }
    
    @Override
    public final void run() {
        switch (kind) {
        case 0:
            presenter.finish();
            break;
        case 1:
            presenter.render(presenter.propertyMapper.apply(SHOW_PROGRESS, false));
            break;
        default:
            presenter.selectPaymentMethod(CREDIT_CARD, presenter.paymentRepo.acceptedAddresses(presenter.selectedTag));
            break;
        }
    }
}
