/*
 * Returns one of the payment screen's fixed strings, chosen by kind: 0 trip details, 1 pay by
 * card, 2 pay in progress, any other kind pay failed. The text is read from the presenter when get
 * runs.
 */
package app.payment2;

import java.util.function.Supplier;

public final class PaymentDetailSupplier implements Supplier {

    public final int kind;

    public final PaymentPresenter presenter;

    public PaymentDetailSupplier(PaymentPresenter paymentPresenter, int kind) {
        this.kind = kind;
        this.presenter = paymentPresenter;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return presenter.strings().tripDetailsText();
            case 1:
                return presenter.strings().payByCardText();
            case 2:
                return presenter.strings().payInProgressText();
            // Kind 3, which PaymentPresenter uses for pay state 2, lands here along with any other
            // unknown kind.
            default:
                return presenter.strings().payFailedText();
        }
    }
}
